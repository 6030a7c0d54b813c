/*
 * Reads IDs plus serialized item, warehouse, transaction and RFID data from the launching intent
 * and repacks them under the same keys into one Bundle. That bundle becomes the arguments of each
 * of the three pager pages. The tab strip and the pager are linked both ways, so a swipe moves the
 * tab and a tab tap moves the page, and the title follows the selected tab. The filter menu action
 * closes the screen.
 */
package com.garbevik.factor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbevik.factor.data.model.Item;
import com.garbevik.factor.data.model.Warehouse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Host screen for the balance, transaction and RFID tabs; its two view fields are filled by
 * ButterKnife.bind in onCreate.
 */
public class InventoryActivity extends AppCompatActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    /**
     * These initial empty collections are replaced in onCreate by whatever the intent holds, which
     * is null for a key the intent lacks.
     */
    ArrayList<Item> balanceItemSelected=new ArrayList<>();
    ArrayList<Warehouse> warehouseInfoSelected=new ArrayList<>();
    ArrayList<Warehouse> AllwarehouseInfo=new ArrayList<>();
    HashMap<String,Object> AllTransaction=new HashMap<>();
    HashMap<String,Object> AllRfid=new HashMap<>();
    ArrayList<Item> selectedTransaction=new ArrayList<>();
    ArrayList<Item> selectedItemInfo=new ArrayList<>();
    String warehouseId,itemId,AllWarehouseId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory);
        ButterKnife.bind(this);
        setTitle(getString(R.string.balance));
        Intent intent=getIntent();
        // The launching intent must carry extras, since every value is read from the one Bundle
        // returned by getExtras.
        warehouseId=intent.getExtras().getString("warehouseId");
        itemId=intent.getExtras().getString("itemId");
        AllWarehouseId=intent.getExtras().getString("AllWarehouseId");
        // Unchecked casts: a value stored under one of these keys with another type fails here
        // with a ClassCastException.
        balanceItemSelected=(ArrayList<Item>) intent.getExtras().getSerializable("name");
        warehouseInfoSelected=(ArrayList<Warehouse>) intent.getExtras().getSerializable("selectedWarehouse");
        AllwarehouseInfo=(ArrayList<Warehouse>) intent.getExtras().getSerializable("warehouseObject");
        AllTransaction=(HashMap<String,Object>) intent.getExtras().getSerializable("AllTrnsaction");
        AllRfid=(HashMap<String,Object>) intent.getExtras().getSerializable("AllRfid");
        selectedTransaction=(ArrayList<Item>) intent.getExtras().getSerializable("SelectedTransactionItems");
        selectedItemInfo=(ArrayList<Item>) intent.getExtras().getSerializable("itemInfoSelected");
        // Each key read above is put back under the same name, so the fragments read the same
        // names from their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("warehouseId",warehouseId);
        bundle.putString("itemId",itemId);
        bundle.putString("AllWarehouseId",AllWarehouseId);
        bundle.putSerializable("name",balanceItemSelected);
        bundle.putSerializable("selectedWarehouse",warehouseInfoSelected);
        bundle.putSerializable("warehouseObject",AllwarehouseInfo);
        bundle.putSerializable("AllTrnsaction",AllTransaction);
        bundle.putSerializable("AllRfid",AllRfid);
        bundle.putSerializable("SelectedTransactionItems",selectedTransaction);
        bundle.putSerializable("itemInfoSelected",selectedItemInfo);
        viewPager.requestLayout();
        // The count of 3 matches the three cases in the adapter's getItem and getPageTitle; a
        // larger count would reach their branches that return null.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(),bundle,3);
        // With three pages, a limit of 3 keeps every page's fragment alive instead of tearing down
        // a page two steps away.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Keeps the selected tab in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch moves the pager to the tapped tab's index and sets the matching
                // title; any position past 2 gets the balance title.
                switch (tab.getPosition()){
                    case 0:
                        viewPager.setCurrentItem(tab.getPosition());
                        setTitle(getString(R.string.balance));
                        break;
                    case 1:
                        viewPager.setCurrentItem(tab.getPosition());
                        setTitle(getString(R.string.transaction));
                        break;
                    case 2:
                        viewPager.setCurrentItem(tab.getPosition());
                        setTitle(getString(R.string.rfid));
                        break;
                   default:
                       viewPager.setCurrentItem(tab.getPosition());
                       setTitle(getString(R.string.balance));
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter action closes this screen.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_filter:
                // Closing the activity returns to the screen that launched it.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
