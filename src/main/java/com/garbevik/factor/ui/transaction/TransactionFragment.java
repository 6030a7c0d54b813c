/*
 * Shows a list of transactions grouped by warehouse, with one section per warehouse and its
 * transactions below it. In onCreate the fragment builds its presenter and asks to be retained. In
 * onCreateView it binds the views and builds a request from the fragment arguments, choosing the
 * case from whether a warehouse id and an item id are set, and then asks the presenter to fetch.
 * When the presenter returns warehouses, they are turned into sections and a new adapter is set.
 * showNoData and hideNoData toggle the empty-state text.
 */
package com.garbevik.factor.ui.transaction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbevik.factor.R;
import com.garbevik.factor.base.BaseFragment;
import com.garbevik.factor.base.BasePresenter;
import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.model.Transaction;
import com.garbevik.factor.data.model.Warehouse;
import com.garbevik.factor.data.remote.RemoteDataSource;
import com.garbevik.factor.util.User;
import com.garbevik.factor.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class TransactionFragment extends BaseFragment implements TransactionContract.TransactionView {

    private TransactionContract.TransactionPresenter transactionPresenter;

    @BindView(R.id.rvTransaction)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.layout_transaction)
    FrameLayout layout_transaction;
    AdapterSectionRecyclerTransaction adapterRecyclerTransaction;

    //transaction object to send to its presenter class
    HashMap<String, Object> transaction = new HashMap<>();

    /**
     * The same list object is reused on each fetch, and the new adapter is built on it.
     */
    List<SectionHeaderTransaction> sections = new ArrayList<>();

    /**
     * Keys for reading the fragment arguments, which the creator of this fragment must set under
     * the same names.
     */
    private static final String SELECTED_WAREHOUSE = "selectedWarehouse";
    private static final String ALLWAREHOUSE = "warehouseObject";
    private static final String SELECTEDTRANSACTION = "SelectedTransactionItems";
    private static final String ALLTRANSACTION = "AllTrnsaction";

    private static final String WAREHOUSE_ID = "warehouseId";
    private static final String ITEM_ID = "itemId";
    private static final String SELECTED_ITEMS = "itemInfoSelected";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        ButterKnife.bind(this, view);
        // Hands the root frame to the base class through its layout field.
        layout = layout_transaction;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        //pick warehouses and items from the fragment arguments
        if (getArguments().getString(WAREHOUSE_ID, "").equals("") && getArguments().getString(ITEM_ID, "").equals("")) {
            // With neither id set, the whole prebuilt map stored under the all-transactions key is
            // sent as it is.
            transactionPresenter.getTransactionItems(User.getUserToken(), User.getImei(), Util.getAuthToken(), (HashMap) getArguments().getSerializable(ALLTRANSACTION));
        }
        if (!getArguments().getString(WAREHOUSE_ID, "").equals("") && getArguments().getString(ITEM_ID, "").equals("")) {
            // The transaction map is a field, so put overwrites the same three keys on a later
            // view creation.
            transaction.put("warehouses",getArguments().getSerializable(SELECTED_WAREHOUSE));
            transaction.put("items",getArguments().getSerializable(SELECTEDTRANSACTION));
            transaction.put("startDate",null);
            transactionPresenter.getTransactionItems(User.getUserToken(),User.getImei(),Util.getAuthToken(),transaction);
        }
        // With both ids set, the items come from the selected-item info rather than the
        // selected-transaction list used in the case above.
        if (!getArguments().getString(ITEM_ID, "").equals("") && !getArguments().getString(WAREHOUSE_ID, "").equals("")) {
            transaction.put("warehouses",getArguments().getSerializable(SELECTED_WAREHOUSE));
            transaction.put("items",getArguments().getSerializable(SELECTED_ITEMS));
            transaction.put("startDate",null);
            transactionPresenter.getTransactionItems(User.getUserToken(),User.getImei(),Util.getAuthToken(),transaction);
        }

        if (!getArguments().getString(ITEM_ID, "").equals("") && getArguments().getString(WAREHOUSE_ID, "").equals("")) {
            transaction.put("warehouses",getArguments().getSerializable(ALLWAREHOUSE));
            transaction.put("items",getArguments().getSerializable(SELECTED_ITEMS));
            transaction.put("startDate",null);
            transactionPresenter.getTransactionItems(User.getUserToken(),User.getImei(),Util.getAuthToken(),transaction);        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here and not in onCreateView because onCreateView calls it.
        // With setRetainInstance, onCreate runs only once, so the presenter survives configuration
        // changes while each new view still triggers a fetch.
        transactionPresenter = new TransactionPresenter(this, DataRepository.getInstance(RemoteDataSource.getInstance(getActivity())));
        setRetainInstance(true);
    }

    @Override
    protected BasePresenter setupPresenter() {
        return (BasePresenter) transactionPresenter;
    }

    @Override
    public void showTransactionItems(List<Warehouse> transactionItems) {
        // The retained instance refetches with each new view, so the sections are swapped in.
        sections.clear();
        for (Warehouse warehouse : transactionItems) {
            // sort works on the warehouse's own list in place, so the list stored in the section
            // is already ordered.
            warehouse.setTransactions(sort(warehouse.getTransactions()));
            sections.add(new SectionHeaderTransaction(warehouse.getTransactions(), warehouse.getName()));
        }
        // A fresh adapter is set on each result, because the RecyclerView belongs to the current
        // view.
        adapterRecyclerTransaction = new AdapterSectionRecyclerTransaction(getContext(), sections);
        recyclerView.setAdapter(adapterRecyclerTransaction);
    }

    /**
     * Orders the list in place by comparing the date strings case-insensitively, then reverses it
     * so the greatest string comes first. For example, dates "b" and "A" sort to A, b and end up
     * as b, A. The order is lexical, not by parsed time, and reversing also flips the order of
     * equal dates. It returns the same list it was given.
     */
    public List<Transaction> sort(List<Transaction> transactions) {
        Collections.sort(transactions, new Comparator<Transaction>() {

            public int compare(Transaction w1, Transaction w2) {
                return w1.getDate().compareToIgnoreCase(w2.getDate());
            }
        });
        Collections.reverse(transactions);
        return transactions;
    }


    @Override
    public void showNoData() {
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoData() {
        tvNoData.setVisibility(View.GONE);
    }

}
