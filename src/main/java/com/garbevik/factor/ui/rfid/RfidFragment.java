/*
 * Shows RFID notifications grouped by warehouse. onCreate builds the RfidPresenter and retains the
 * fragment. onCreateView binds the views, then chooses one of four request shapes depending on
 * whether the warehouse and item id arguments are empty, and asks the presenter to fetch. The
 * presenter calls showRfidItems with the result. That method sorts each warehouse's Rfids into
 * descending date order and wraps each warehouse in a SectionHeaderRfid for a new adapter. Every
 * branch reads getArguments(), so the fragment needs an arguments bundle.
 */
package com.garbevik.factor.ui.rfid;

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
import com.garbevik.factor.data.model.Rfid;
import com.garbevik.factor.data.model.Warehouse;
import com.garbevik.factor.data.remote.RemoteDataSource;
import com.garbevik.factor.util.User;
import com.garbevik.factor.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class RfidFragment extends BaseFragment implements RfidContract.RfidView {

    /**
     * This map is reused across onCreateView calls. Each branch that uses it writes the same three
     * keys, so no key from an earlier branch is left behind.
     */
    HashMap<String, Object> params = new HashMap<>();
    private RfidContract.RfidPresenter rfidPresenter;
    @BindView(R.id.rvRfid)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.layout_rfid)
    FrameLayout layout_rfid;
    AdapterSectionRecyclerRfid adapterSectionRecyclerRfid;
    List<SectionHeaderRfid> sections = new ArrayList<>();
    private static final String ALLRFIDNOTIFICATIONS = "AllRfid";
    private static final String ITEM_ID = "itemId";
    private static final String WAREHOUSE_ID = "warehouseId";
    private static final String ALLWAREHOUSE = "warehouseObject";
    private static final String SELECTED_ITEMS = "itemInfoSelected";
    private static final String SELECTED_WAREHOUSE = "selectedWarehouse";
    private static final String SELECTEDTRANSACTION = "SelectedTransactionItems";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rfid, container, false);
        ButterKnife.bind(this, view);
        layout = layout_rfid;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        //check which fragment for all warehouse and item

        if (getArguments().getString(WAREHOUSE_ID, "").equals("") && (getArguments().getString(ITEM_ID, "").equals(""))) {
            // Both ids empty: the map stored under the all-notifications key is sent as it is, and
            // params is not used. A missing id counts as empty because of the "" default. For
            // example, a bundle holding only itemId "5" falls into the last branch. The four
            // conditions cover every empty/non-empty pairing of the two ids, so exactly one
            // request goes out per view creation.
            rfidPresenter.getRfidItems(User.getUserToken(), User.getImei(), Util.getAuthToken(), (HashMap<String, Object>) getArguments().getSerializable(ALLRFIDNOTIFICATIONS));
        }

        //for Selected Warehouse

        if (!getArguments().getString(WAREHOUSE_ID, "").equals("") && getArguments().getString(ITEM_ID, "").equals("")) {
            // Warehouse set, item empty: the selected warehouse is sent with the items stored
            // under the transaction key.
            params.put("warehouses", getArguments().getSerializable(SELECTED_WAREHOUSE));
            params.put("items", getArguments().getSerializable(SELECTEDTRANSACTION));
            // HashMap accepts null values, so startDate is present in the request with a null
            // value rather than missing.
            params.put("startDate", null);
            rfidPresenter.getRfidItems(User.getUserToken(), User.getImei(), Util.getAuthToken(), params);
        }

        //for Selected Warehouse And Item

        if (!getArguments().getString(ITEM_ID, "").equals("") && !getArguments().getString(WAREHOUSE_ID, "").equals("")) {
            // Both ids set: the selected warehouse is sent with the selected items.
            params.put("warehouses", getArguments().getSerializable(SELECTED_WAREHOUSE));
            params.put("items", getArguments().getSerializable(SELECTED_ITEMS));
            params.put("startDate", null);

            rfidPresenter.getRfidItems(User.getUserToken(), User.getImei(), Util.getAuthToken(), params);
        }

        //for diffrent item and all warehouses

        if (!getArguments().getString(ITEM_ID, "").equals("") && getArguments().getString(WAREHOUSE_ID, "").equals("")) {
            // Item set, warehouse empty: the object stored under the all-warehouses key is sent
            // with the selected items.
            params.put("warehouses", getArguments().getSerializable(ALLWAREHOUSE));
            params.put("items", getArguments().getSerializable(SELECTED_ITEMS));
            params.put("startDate", null);

            rfidPresenter.getRfidItems(User.getUserToken(), User.getImei(), Util.getAuthToken(), params);
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here because onCreate runs before onCreateView uses it. With
        // setRetainInstance(true), the fragment and this presenter survive configuration changes,
        // and only onCreateView runs again for the new view.
        rfidPresenter = new RfidPresenter(this, DataRepository.getInstance(RemoteDataSource.getInstance(getActivity())));
        setRetainInstance(true);
    }

    @Override
    protected BasePresenter setupPresenter() {
        return (BasePresenter) rfidPresenter;
    }


    @Override
    public void showRfidItems(List<Warehouse> warehouses) {


        // The retained instance refetches with each new view, so the sections are swapped in.
        sections.clear();
        // Each warehouse's list is sorted in place and set back on the warehouse, so the section
        // and the warehouse share the same list.
        for (Warehouse warehouse : warehouses) {
            warehouse.setRfids(sort(warehouse.getRfids()));
            sections.add(new SectionHeaderRfid(warehouse.getRfids(), warehouse.getName()));
        }

        // A new adapter is built for every result rather than updating the old one.
        adapterSectionRecyclerRfid = new AdapterSectionRecyclerRfid(getContext(), sections);
        recyclerView.setAdapter(adapterSectionRecyclerRfid);
    }

    /**
     * Sorts ascending by date string, ignoring case, then reverses to get descending order. For
     * dates "a", "C", "b", the sort gives a, b, C and the reverse gives C, b, a. Because the sort
     * is stable, equal dates end up in the opposite of their input order. The list passed in is
     * changed and then returned.
     */
    public List<Rfid> sort(List<Rfid> rfids) {
        Collections.sort(rfids, new Comparator<Rfid>() {
            public int compare(Rfid item, Rfid t1) {
                return item.getDate().compareToIgnoreCase(t1.getDate());
            }
        });
        Collections.reverse(rfids);
        return rfids;
    }

    @Override
    public void showNoData() {
        // This is shown for empty and failed results. hideNoData only runs after a non-empty
        // result.
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoData() {
        tvNoData.setVisibility(View.GONE);
    }
}
