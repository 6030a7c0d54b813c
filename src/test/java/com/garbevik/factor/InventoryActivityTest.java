/*
 * Robolectric tests of InventoryActivity against the inventory server that AppTestSupport starts,
 * each run after a fresh login. Each test opens the screen from an intent and waits until each of
 * its three pages has either an adapter or a visible no-data text. It then compares the rows of
 * the balance, transaction and RFID lists, each flattened by AppTestSupport.rows. In the expected
 * rows, each warehouse name comes first, followed by that warehouse's entries.
 */
package com.garbevik.factor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garbevik.factor.data.model.Warehouse;
import com.garbevik.factor.ui.filter.FilterActivityTest;
import com.garbevik.factor.util.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static com.garbevik.factor.AppTestSupport.rows;
import static com.garbevik.factor.AppTestSupport.snackbar;
import static com.garbevik.factor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InventoryActivityTest {

    /**
     * The empty choice, for opening with no warehouse or item chosen.
     */
    private static final int[] NONE = {};
    private static final String MAIN = "Main warehouse";
    private static final String NORTH = "North depot";
    private static final String EMPTY = "Empty store";
    /**
     * Each RFID row's texts joined by " | " as rows produces them; the three constants are shared
     * by the filter tests below.
     */
    private static final String RFID_BOLT = "Bolt M8 | 2026-12-02 07:15 | Unexpected exit | ALERT | Gate A | UHF";
    private static final String RFID_NUT = "Nut M8 | 2026-12-06 18:40 | Tag not registered | WARNING | Gate B | NFC";
    private static final String RFID_DRILL = "Drill | 2026-12-05 10:05 | Missing on count | ALERT | Dock 1 | UHF";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        AppTestSupport.login();
    }

    private static InventoryActivity open(Intent intent) throws InterruptedException {
        // setup() runs the activity through create, start and resume. The lists fill only after
        // Retrofit's answers reach the main looper, which is why shown waits.
        return shown(Robolectric.buildActivity(InventoryActivity.class, intent).setup().get());
    }

    private static InventoryActivity shown(InventoryActivity activity) throws InterruptedException {
        // A page counts as ready once its list has an adapter or its no-data text is visible, so
        // the wait also ends in the failure and empty cases.
        waitFor(() -> shown(activity, R.id.rvBalance) && shown(activity, R.id.rvTransaction) && shown(activity, R.id.rvRfid));
        return activity;
    }

    /** The page of the fragment that holds this list. */
    private static View page(InventoryActivity activity, int list) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The fragment is found through the list id, and noData then looks up tvNoData inside
            // that same page, so it reads the no-data text of that list's own page.
            if (fragment.getView() != null && fragment.getView().findViewById(list) != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page holds " + list);
    }

    private static boolean shown(InventoryActivity activity, int list) {
        return ((RecyclerView) page(activity, list).findViewById(list)).getAdapter() != null || noData(activity, list);
    }

    private static boolean noData(InventoryActivity activity, int list) {
        return page(activity, list).findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE;
    }

    private static List<List<String>> pages(InventoryActivity activity) {
        return Arrays.asList(rows((RecyclerView) page(activity, R.id.rvBalance).findViewById(R.id.rvBalance)),
                rows((RecyclerView) page(activity, R.id.rvTransaction).findViewById(R.id.rvTransaction)),
                rows((RecyclerView) page(activity, R.id.rvRfid).findViewById(R.id.rvRfid)));
    }

    private static void assertPages(InventoryActivity activity, List<String> balance, List<String> transaction, List<String> rfid) {
        assertEquals(Arrays.asList(balance, transaction, rfid), pages(activity));
    }

    @Test
    public void theTitleFollowsTheTabAndTheFilterActionGoesBack() throws Exception {
        InventoryActivity activity = open(FilterActivityTest.openInventory(NONE, NONE));

        // The screen has three tabs, and the activity title follows the selected tab, starting on
        // Balance.
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Balance", activity.getTitle().toString());
        activity.tabLayout.getTabAt(1).select();
        assertEquals("Transaction", activity.getTitle().toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.tabLayout.getTabAt(2).select();
        assertEquals("RFID", activity.getTitle().toString());
        assertEquals("RFID", activity.tabLayout.getTabAt(2).getText().toString());

        // The filter action goes back to the filter screen by finishing this activity.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingChosenShowsEveryWarehouseNewestFirst() throws Exception {
        InventoryActivity activity = open(FilterActivityTest.openInventory(NONE, NONE));

        // With nothing chosen, every warehouse appears, including Empty store with no rows under
        // it, and each warehouse's transactions are listed newest first.
        assertPages(activity,
                Arrays.asList(MAIN, "Bolt M8 | 120", "Nut M8 | 300", NORTH, "Bolt M8 | 40", "Drill | 7", EMPTY),
                Arrays.asList(MAIN, "Bolt M8 | 2026-12-03 14:10 | OUT | 20", "Nut M8 | 2026-12-02 11:00 | IN | 300",
                        "Bolt M8 | 2026-12-01 08:30 | IN | 100",
                        NORTH, "Drill | 2026-12-05 16:20 | OUT | 3", "Bolt M8 | 2026-12-04 09:45 | IN | 40", EMPTY),
                Arrays.asList(MAIN, RFID_NUT, RFID_BOLT, NORTH, RFID_DRILL, EMPTY));
    }

    @Test
    public void chosenWarehousesShowOnlyThem() throws Exception {
        // Choosing {1} among the warehouses leaves only North depot on all three pages.
        InventoryActivity activity = open(FilterActivityTest.openInventory(new int[]{1}, NONE));

        assertPages(activity,
                Arrays.asList(NORTH, "Bolt M8 | 40", "Drill | 7"),
                Arrays.asList(NORTH, "Drill | 2026-12-05 16:20 | OUT | 3", "Bolt M8 | 2026-12-04 09:45 | IN | 40"),
                Arrays.asList(NORTH, RFID_DRILL));
    }

    @Test
    public void chosenItemsShowThemInEveryWarehouse() throws Exception {
        // Choosing item {0}, Bolt M8, keeps only its rows. The transaction and RFID pages keep the
        // other warehouses as bare headers, while the balance page lists only Main warehouse.
        InventoryActivity activity = open(FilterActivityTest.openInventory(NONE, new int[]{0}));

        assertPages(activity,
                Arrays.asList(MAIN, "Bolt M8 | 120"),
                Arrays.asList(MAIN, "Bolt M8 | 2026-12-03 14:10 | OUT | 20", "Bolt M8 | 2026-12-01 08:30 | IN | 100",
                        NORTH, "Bolt M8 | 2026-12-04 09:45 | IN | 40", EMPTY),
                Arrays.asList(MAIN, RFID_BOLT, NORTH, EMPTY));
    }

    @Test
    public void chosenWarehousesAndItemsShowThoseItemsThere() throws Exception {
        // With both filters, warehouse {0} and item {1}, only Nut M8 in Main warehouse remains on
        // each page.
        InventoryActivity activity = open(FilterActivityTest.openInventory(new int[]{0}, new int[]{1}));

        assertPages(activity,
                Arrays.asList(MAIN, "Nut M8 | 300"),
                Arrays.asList(MAIN, "Nut M8 | 2026-12-02 11:00 | IN | 300"),
                Arrays.asList(MAIN, RFID_NUT));
    }

    @Test
    public void aRecreatedScreenShowsEachSectionOnce() throws Exception {
        // The check runs twice: once unfiltered and once with an item chosen.
        for (int[] items : new int[][]{NONE, {0}}) {
            ActivityController<InventoryActivity> controller =
                    Robolectric.buildActivity(InventoryActivity.class, FilterActivityTest.openInventory(NONE, items)).setup();
            List<List<String>> before = pages(shown(controller.get()));

            // recreate destroys and rebuilds the activity and its fragments; the rows must match
            // those before, so no section may be added a second time.
            controller.recreate();

            assertEquals(before, pages(shown(controller.get())));
        }
    }

    @Test
    public void noWarehousesShowNoData() throws Exception {
        // The same empty warehouse list goes into each of the three extras the screen is opened
        // with.
        HashMap<String, Object> request = new HashMap<>();
        request.put("warehouses", new ArrayList<Warehouse>());
        Intent intent = new Intent()
                .putExtra("warehouseObject", new ArrayList<Warehouse>())
                .putExtra("AllTrnsaction", request)
                .putExtra("AllRfid", request);

        InventoryActivity activity = open(intent);

        assertTrue(noData(activity, R.id.rvBalance) && noData(activity, R.id.rvTransaction) && noData(activity, R.id.rvRfid));
    }

    @Test
    public void aFailedCallShowsNoDataAndTheError() throws Exception {
        Intent intent = FilterActivityTest.openInventory(NONE, NONE);
        // The token is cleared after the intent is built, so the screen's own calls fail. The
        // server's error body then appears as the snackbar text word for word, and every page
        // shows its no-data text.
        User.setUserToken(null);

        InventoryActivity activity = open(intent);

        assertTrue(noData(activity, R.id.rvBalance) && noData(activity, R.id.rvTransaction) && noData(activity, R.id.rvRfid));
        assertEquals("{\"message\":\"not logged in\"}", snackbar(activity));
    }
}
