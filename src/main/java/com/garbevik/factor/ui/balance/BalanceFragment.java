/*
 * Shows warehouse stock balances as a sectioned list, with one header per warehouse and its items
 * beneath. Depending on the fragment arguments, it either asks the presenter to fetch all
 * warehouses or only the selected ones, or groups an Item list passed in the arguments itself. The
 * presenter answers later through showItems, showNoData or hideNoData. Both paths fill the shared
 * sections list and set a new AdapterSectionRecycler on the RecyclerView.
 */
package com.garbevik.factor.ui.balance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.garbevik.factor.data.model.Item;
import com.garbevik.factor.data.model.Warehouse;
import com.garbevik.factor.data.remote.RemoteDataSource;
import com.garbevik.factor.util.User;
import com.garbevik.factor.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BalanceFragment extends BaseFragment implements BalanceContract.BalanceView {

    private BalanceContract.BalancePresenter balancePresenter;
    @BindView(R.id.rvBalance)RecyclerView recyclerView;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.layout_balance)
    FrameLayout layout_balance;
    /**
     * Request maps for the presenter; each holds one list under the key warehouses, taken from the
     * arguments when present.
     */
    HashMap<String,List<Warehouse>> selectedWarehouse = new HashMap<>() ;
    HashMap<String,List<Warehouse>> allWarehouse = new HashMap<>();
    /**
     * Argument keys: the two id strings pick the path, and the other three carry the serialized
     * lists.
     */
    private static final String ALLWAREHOUSE = "warehouseObject";
    private static final String SELECTED_WAREHOUSE = "selectedWarehouse";
    private static final String ITEM_ID = "itemId";
    private static final String WAREHOUSE_ID = "warehouseId";
    private static final String NAME = "name";
    private List<String> warehousesNames;

    private ArrayList<Item> items=new ArrayList<>();

    AdapterSectionRecycler adapterRecycler;
    /**
     * Both display paths rebuild their sections in this list before creating a new adapter on it.
     */
    List<SectionHeader> sections=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        // Built once per retained instance, so later views reuse the same presenter.
        balancePresenter = new BalancePresenter(this, DataRepository.getInstance(RemoteDataSource.getInstance(getActivity())));
        setRetainInstance(true);
    }

    @Override
    protected BasePresenter setupPresenter() {
        return (BasePresenter) balancePresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance, container, false);
        ButterKnife.bind(this, view);
        this.layout = layout_balance;

        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Both ids are empty, so every warehouse passed under ALLWAREHOUSE is requested; if that
        // argument is absent, the map is sent as it is.
        if(getArguments().getString(ITEM_ID,"").equals("")&&getArguments().getString(WAREHOUSE_ID,"").equals(""))
        {
            if (getArguments().getSerializable(ALLWAREHOUSE)!=null)
            allWarehouse.put("warehouses",(ArrayList<Warehouse>) getArguments().getSerializable(ALLWAREHOUSE));
            balancePresenter.getItems(User.getUserToken(), User.getImei(), Util.getAuthToken(),allWarehouse);
        }

       // With no item id but a warehouse id, only the warehouses under SELECTED_WAREHOUSE are
       // requested. The else-if below belongs to this test, so the NAME path runs whenever this
       // one does not and a NAME list exists.
       if(getArguments().getString(ITEM_ID,"").equals("")&&!getArguments().getString(WAREHOUSE_ID,"").equals(""))

        {
            if (getArguments().getSerializable(SELECTED_WAREHOUSE)!=null)
                selectedWarehouse.put("warehouses",(ArrayList<Warehouse>) getArguments().getSerializable(SELECTED_WAREHOUSE));
            balancePresenter.getItems(User.getUserToken(), User.getImei(), Util.getAuthToken(),selectedWarehouse);
        } else if (getArguments().getSerializable(NAME)!=null) {
                // The retained instance builds them again with each new view.
                items.clear();
                sections.clear();
                items.addAll((ArrayList<Item>) getArguments().getSerializable(NAME));

               warehousesNames = new ArrayList<>();
             String currentWarehouse = "";
            // Collects each distinct warehouse name in first-seen order; for items in warehouses
            // A, B, A the result is [A, B].
            for (Item item : items) {

                if (!currentWarehouse.equals(item.getWarehouseName())) {
                    currentWarehouse = item.getWarehouseName();
                }
                if (!warehousesNames.contains(currentWarehouse)) {
                    warehousesNames.add(currentWarehouse);
                }
            }

            ArrayList<Item> warehouseItems=new ArrayList<>();


            // one section per warehouse, holding that warehouse's items
            for (String warehouseName:warehousesNames) {

                // Scans all items for each name, so a warehouse's items are gathered even when
                // they are not adjacent; with A, B, A, section A gets the first and third items.
                for (Item item:items)
                {
                    if (warehouseName.equals(item.getWarehouseName())){
                    warehouseItems.add(item);
                    }
                }

                // A clone is passed because warehouseItems is cleared and reused for the next
                // warehouse.
                sections.add(new SectionHeader((ArrayList<Item>) warehouseItems.clone(),warehouseName));
                warehouseItems.clear();
            }

            Log.e("balance adapter", items.toString());

           // An empty NAME list builds no sections, so the no-data text is shown and no adapter is
           // set.
           if(sections != null && !sections.isEmpty())
            {

                adapterRecycler = new AdapterSectionRecycler(getContext(), sections);
                recyclerView.setAdapter(adapterRecycler);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    @Override
    public void showItems(List<Warehouse> warehouses) {
        // A fresh list, so the last warehouse's own item list from an earlier call is not cleared.
        items = new ArrayList<>();
        // The retained instance refetches with each new view, so the sections are swapped in.
        sections.clear();
        for (Warehouse warehouse:warehouses) {
            // Each warehouse's own item list goes to its section as is, so sections follow the
            // presenter's warehouse order.
            items=(ArrayList)warehouse.getItems();
            sections.add(new SectionHeader(items,warehouse.getName()));

        }
        adapterRecycler=new AdapterSectionRecycler(getContext(), sections);
        recyclerView.setAdapter(adapterRecycler);

    }

    @Override
    public void showNoData() {
        // Only toggles the text; the RecyclerView and its adapter stay as they are.
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoData() {
        tvNoData.setVisibility(View.GONE);
    }
}
