/*
 * Tests the filter screen against the server that AppTestSupport starts, logging in before each
 * test. The public static helpers assume that startApp and login have already run. openInventory
 * chains them in order: it opens the screen, chooses warehouses, waits for the item reload,
 * chooses items and taps OK. Item lists are compared as "name @ warehouse" strings built by
 * itemNames.
 */
package com.garbevik.factor.ui.filter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.garbevik.factor.AppTestSupport;
import com.garbevik.factor.InventoryActivity;
import com.garbevik.factor.R;
import com.garbevik.factor.data.model.Item;
import com.garbevik.factor.util.MultipleSelectionSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.garbevik.factor.AppTestSupport.snackbar;
import static com.garbevik.factor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        AppTestSupport.login();
    }

    /** Starts the filter screen and waits for the items of every warehouse. */
    public static FilterActivity openFilter() throws InterruptedException {
        FilterActivity activity = Robolectric.setupActivity(FilterActivity.class);
        // Items load asynchronously, so the count is polled; three is the number of items across
        // every warehouse in the server's data.
        waitFor(() -> itemNames(activity).size() == 3);
        return activity;
    }

    /** Taps the spinner and the entries of its list at these places. */
    public static void choose(MultipleSelectionSpinner spinner, int... places) {
        spinner.performClick();
        // The list takes its checks from the choice as it lays out.
        shadowOf(Looper.getMainLooper()).idle();
        // Each tap on a place toggles its check, so choosing the same place in two calls leaves it
        // unchosen, as the reload test below relies on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int place : places) {
            shadowOf(dialog).clickOnItem(place);
        }
        dialog.dismiss();
    }

    /** Chooses warehouses, then items, and taps OK: the intent that opens the inventory. */
    public static Intent openInventory(int[] warehouses, int[] items) throws InterruptedException {
        FilterActivity activity = openFilter();
        // With no warehouse chosen the list already holds every item, so there is nothing to wait
        // for. Otherwise the old list is kept and polled until a reload replaces it.
        if (warehouses.length > 0) {
            List<String> before = itemNames(activity);
            choose(activity.warehouseSpinner, warehouses);
            waitFor(() -> !itemNames(activity).equals(before));
        }
        // Item places count in the reloaded list. With warehouse place 1 that list is Bolt M8 then
        // Drill at North depot, so item place 1 is the Drill.
        choose(activity.itemSpinner, items);
        activity.btnOk.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // not return it again.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static List<String> itemNames(FilterActivity activity) {
        List<String> names = new ArrayList<>();
        for (Item item : activity.itemSpinner.itemInfo) {
            names.add(item.getName() + " @ " + item.getWarehouseName());
        }
        return names;
    }

    @Test
    public void loadsTheWarehousesAndTheItemsOfAllOnceEach() throws Exception {
        FilterActivity activity = openFilter();

        activity.warehouseSpinner.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        assertEquals("North depot", dialog.getListView().getAdapter().getItem(1));
        assertEquals(Arrays.asList("Bolt M8 @ Main warehouse", "Nut M8 @ Main warehouse", "Drill @ North depot"), itemNames(activity));
    }

    @Test
    public void choosingWarehousesReloadsTheirItemsAndNoneChosenReloadsAll() throws Exception {
        FilterActivity activity = openFilter();

        // Place 1 is North depot. Its reload drops to two items, and Bolt M8 now carries North
        // depot although the full list showed it only at Main warehouse.
        choose(activity.warehouseSpinner, 1);
        waitFor(() -> itemNames(activity).size() == 2);
        assertEquals(Arrays.asList("Bolt M8 @ North depot", "Drill @ North depot"), itemNames(activity));

        // Tapping place 1 again unchecks it, and with no warehouse chosen the list goes back to
        // all three items.
        choose(activity.warehouseSpinner, 1);
        waitFor(() -> itemNames(activity).size() == 3);
    }

    @Test
    public void okOpensTheInventoryWithTheChoice() throws Exception {
        Intent intent = openInventory(new int[]{1}, new int[]{1});

        assertEquals(InventoryActivity.class.getName(), intent.getComponent().getClassName());
        // Warehouse place 1 and item place 1 arrive as the ids w2 and i3. AllWarehouseId still
        // joins all three warehouse ids, although only w2 was chosen.
        assertEquals("w2", intent.getStringExtra("warehouseId"));
        assertEquals("i3", intent.getStringExtra("itemId"));
        assertEquals("w1,w2,w3", intent.getStringExtra("AllWarehouseId"));
    }

    @Test
    public void noWarehousesShowsAMessage() throws Exception {
        FilterActivity activity = openFilter();

        // Calling showWarehouses directly with an empty list reaches the empty case without any
        // server call.
        activity.showWarehouses(new ArrayList<>());

        assertEquals(activity.getString(R.string.no_warehouses_for_items), snackbar(activity));
    }
}
