/*
 * Lets the user choose warehouses and items, then opens InventoryActivity with those choices as
 * extras. onCreate asks the presenter for warehouses. showWarehouses fills the warehouse spinner,
 * stores warehouse extras in the shared bundle, and at once requests items for every loaded
 * warehouse; showItems then flattens the returned items into the item spinner. Each click in the
 * warehouse spinner clears the item spinner's state and reloads items for the selection, or for
 * all warehouses when nothing is ticked. The OK button merges the shared bundle with both
 * spinners' bundles, so the keys from showWarehouses are present only after it has run.
 */
package com.garbevik.factor.ui.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbevik.factor.InventoryActivity;
import com.garbevik.factor.R;
import com.garbevik.factor.base.BaseActivity;
import com.garbevik.factor.base.BasePresenter;
import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.model.Item;
import com.garbevik.factor.data.model.Warehouse;
import com.garbevik.factor.data.remote.RemoteDataSource;
import com.garbevik.factor.ui.NotificationActivity;
import com.garbevik.factor.util.MultipleSelectionSpinner;
import com.garbevik.factor.util.MultipleSelectionSpinnerItem;
import com.garbevik.factor.util.User;
import com.garbevik.factor.util.Util;
import com.garbevik.factor.util.WarehouseIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterActivity extends BaseActivity implements MultipleSelectionSpinner.OnItemClickListener
        , FilterContract.FilterView {

    @BindView(android.R.id.content)      public View layout;
    @BindView(R.id.spinner1)             MultipleSelectionSpinner warehouseSpinner ;
    @BindView(R.id.spinner2)             MultipleSelectionSpinnerItem itemSpinner;
    @BindView(R.id.btnOk)                Button btnOk;


    List<Warehouse>          warehouses = new ArrayList<>();
    /**
     * Holds every loaded warehouse under the key "warehouses"; it is the request body for getItems
     * when nothing is selected.
     */
    HashMap<String, List<Warehouse>> warehousesInfo = new HashMap<>();
    /**
     * Holds the current spinner selection under the same "warehouses" key, so the presenter can
     * take either map.
     */
    HashMap<String, List<Warehouse>> warehousesSelectedInfo = new HashMap<>();
    /**
     * Filled in showWarehouses and stored in the bundle as "AllTrnsaction".
     */
    HashMap<String, Object>          transaction = new HashMap<>();
    /**
     * Built like transaction and stored in the bundle as "AllRfid".
     */
    HashMap<String, Object>          rfidNotifications = new HashMap<>();
    /**
     * Gathers extras across showWarehouses and onClick and is passed whole to InventoryActivity; a
     * repeated call overwrites a key instead of adding to it.
     */
    Bundle                           bundle      = new Bundle();

    private FilterContract.FilterPresenter filterPresenter;

    /**
     * Puts the notification text under the extras "title" and "body", the keys onCreate reads
     * back.
     */
    public static void start(Context context, String notificationTitle, String notificationBody) {
        Intent starter = new Intent(context, FilterActivity.class);
        starter.putExtra("title",notificationTitle);
        starter.putExtra("body",notificationBody);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        super.layout = layout;
        setTitle(R.string.filter_toolbar);
        // The presenter must exist before the call below.
        filterPresenter = new FilterPresenter(this, DataRepository.getInstance(RemoteDataSource.getInstance(this)));


        // Starts the chain getWarehouses, then showWarehouses, then getItems, then showItems.
        filterPresenter.getWarehouses(User.getUserToken(), User.getImei(), Util.getAuthToken());

        // listener warehouseSpinner
        warehouseSpinner.setOnItemClickListener(this);

        String notificationTitle = getIntent().getStringExtra("title");
        String notificationBody = getIntent().getStringExtra("body");

        Log.d("$$$", "Title: " + notificationTitle + ", Body: " + notificationBody);

        // Opens the notification screen when either part has text; a title of "A" with a null body
        // still opens it.
        if (!TextUtils.isEmpty(notificationTitle) || !TextUtils.isEmpty(notificationBody)) {
            NotificationActivity.start(this, notificationTitle, notificationBody);
        }
    }

    @Override
    protected BasePresenter setupPresenter() {
        return (BasePresenter) filterPresenter;
    }


    @OnClick(R.id.btnOk)
    public void submit(View view) {
        moveToInventory();
    }

    /**
     * Runs on each warehouse spinner click. The item spinner's lists are cleared first so items
     * from the previous selection do not mix with the reload.
     */
    @Override
    public void onClick() {
        /**** Clear itemSpinner arrays before reloading items ****/
        itemSpinner.itemId.clear();
        itemSpinner.balanceItem.clear();
        itemSpinner.bundleSpinnerItem.clear();

        warehousesSelectedInfo.put("warehouses", warehouseSpinner.getSelectedWarehouse());
        Log.e("selected Warehouse",""+warehouseSpinner.getSelectedWarehouse());

        // A null or empty selection falls back to all warehouses, so the item spinner is still
        // filled when nothing is ticked.
        if (warehouseSpinner.getSelectedWarehouse() !=null && !warehouseSpinner.getSelectedWarehouse().isEmpty()) {
            filterPresenter.getItems(User.getUserToken(), User.getImei(), Util.getAuthToken(),warehousesSelectedInfo);

        }
        else {
            filterPresenter.getItems(User.getUserToken(), User.getImei(), Util.getAuthToken(),warehousesInfo);
        }

        // The spinner's id list is cleared after the request. The selected indices are then
        // joined: indices 0 and 2 give "0,2" under "warehouseId".
        warehouseSpinner.id.clear();
        bundle.putString("warehouseId", TextUtils.join(",", warehouseSpinner.getSelectedIndicies()));
    }

    @Override
    public void moveToInventory() {
        // Later putExtras calls overwrite keys with the same name, so the spinner bundles win over
        // the shared bundle.
        Intent intent= new Intent(this, InventoryActivity.class);
        intent.putExtras(bundle);
        intent.putExtras(itemSpinner.bundleSpinnerItem);
        intent.putExtras(warehouseSpinner.bundleSpinner);
        startActivity(intent);
    }

    @Override
    public void showWarehouses(List<Warehouse> warehouses) {
        List<String> names = new ArrayList<>();
        List<String> wIds = new ArrayList<>();

        // Builds name and id lists in the same order, so spinner position i matches wIds entry i.
        for (Warehouse ware : warehouses) {
            names.add(ware.getName());
            wIds.add(ware.getId());
        }
        warehousesInfo.put("warehouses", warehouses);

        // All available warehouseIds.....
        String allWarehouseIds = TextUtils.join(",", wIds);
        // With ids "7" and "9", allWarehouseIds is "7,9" and is stored as "AllWarehouseId".
        Log.e("All Warehouse ID" ,allWarehouseIds);

        bundle.putString("AllWarehouseId", allWarehouseIds);
        bundle.putSerializable("warehouseObject", (ArrayList<Warehouse>)warehouses);

        WarehouseIds.setId(wIds);

        warehouseSpinner.fillSpinner(names);
        warehouseSpinner.setWarehouses(warehouses);

        // Items are requested only when at least one warehouse exists. Otherwise the progress
        // indicator is hidden here, because no getItems callback will come to hide it.
        if (warehouses != null && !warehouses.isEmpty()) {
                   filterPresenter.getItems(User.getUserToken(), User.getImei(), Util.getAuthToken(),warehousesInfo);
        }
        else {
            hideProgress();
            showSnackbar(getString(R.string.no_warehouses_for_items));

        }

        /**** Hashmap for transaction ****/
        transaction.put("warehouses",warehouses);
        // Stores the spinner's itemInfo object as it stands when this line runs, with a null start
        // date; the rfid map below does the same.
        transaction.put("items",itemSpinner.itemInfo);
        transaction.put("startDate",null);
        bundle.putSerializable("AllTrnsaction", transaction);


        /**** Hashmap for rfid ****/
        rfidNotifications.put("warehouses",warehouses);
        rfidNotifications.put("items",itemSpinner.itemInfo);
        rfidNotifications.put("startDate",null);
        bundle.putSerializable("AllRfid", rfidNotifications);

        /**** Selected transaction items ****/
        bundle.putSerializable("SelectedTransactionItems", itemSpinner.itemInfo);

    }

    @Override
    public void showItems(List<Warehouse> warehouses) {

        // Gathers the items of all returned warehouses into one list and tags each Item with its
        // warehouse's name.
        List<Item> items = new ArrayList<>();
        for (Warehouse ware : warehouses) {
            items.addAll(ware.getItems());
            for(Item item:ware.getItems()) {
                item.setWarehouseName(ware.getName());
            }
            Log.d("ItemsNames",""+ware.getItems().size());
        }

        // removeDuplicates is called once for the displayed items and once for itemInfo, which
        // gives two separate lists.
        itemSpinner.setItems(Util.removeDuplicates(items));
        itemSpinner.setItemInfo(Util.removeDuplicates(items));

        Log.e("selected info",itemSpinner.itemInfo.toString());

    }
}
