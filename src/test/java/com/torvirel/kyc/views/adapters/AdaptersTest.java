/*
 * Exercises the list adapters apart from any screen: each one is given data, wrapped in a fresh
 * vertical RecyclerView, laid out, and its rows are read back as text. The tests cover text rows
 * and the tap callback, image tiles, checkbox toggling of the model items, and search filtering.
 * setUp first launches an empty MainActivity so every adapter and list has an activity context.
 * The search helper relies on a filter posting its result to the main looper from another thread,
 * and reads the rows only after that result is run.
 */
package com.torvirel.kyc.views.adapters;

import static com.torvirel.kyc.KycTestSupport.customer;
import static com.torvirel.kyc.KycTestSupport.layOut;
import static com.torvirel.kyc.KycTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torvirel.kyc.KycTestSupport;
import com.torvirel.kyc.R;
import com.torvirel.kyc.models.CropsDetail;
import com.torvirel.kyc.models.CustomDialog;
import com.torvirel.kyc.models.ImplementInterestedModel;
import com.torvirel.kyc.models.ImplementOwnModel;
import com.torvirel.kyc.models.ImplementOwnedModel;
import com.torvirel.kyc.models.SoilTypeModel;
import com.torvirel.kyc.models.TracAppModel;
import com.torvirel.kyc.models.TractorApplicationModel;
import com.torvirel.kyc.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = KycTestSupport.launch();
    }

    /**
     * Builds an unattached list with a LinearLayoutManager; a RecyclerView without a layout
     * manager lays out no children, so rows() would find none.
     */
    private RecyclerView listOf(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return list;
    }

    @Test
    public void twoTextRowsShowTheirFieldsAndATapReportsItsRow() {
        EnquiryListAdapter enquiries = new EnquiryListAdapter(activity);
        enquiries.setList(Arrays.asList(customer("C1", "Ramesh Kumar", "9876543210"), customer("C2", "Suresh Patel", "8765432109")));
        AddCropsAdapter crops = new AddCropsAdapter(activity);
        crops.setList(Arrays.asList(new CropsDetail("Cereals", "Wheat")));
        AddImplementOwnedAdapter implementsOwned = new AddImplementOwnedAdapter(activity);
        implementsOwned.setList(Arrays.asList(new ImplementOwnModel("Tillage", "Cultivator,Rotavator")));
        AddTracAppAdapter tractorApplications = new AddTracAppAdapter(activity);
        tractorApplications.setList(Arrays.asList(new TracAppModel("Haulage", "Trolley")));

        // The implement names stay a single text, commas included, because they come from one
        // field of the model.
        assertEquals(Arrays.asList("Cereals | Wheat"), rows(listOf(crops)));
        assertEquals(Arrays.asList("Tillage | Cultivator,Rotavator"), rows(listOf(implementsOwned)));
        assertEquals(Arrays.asList("Haulage | Trolley"), rows(listOf(tractorApplications)));
        // A one-element array lets the lambda record the tapped position; -1 shows that no tap
        // arrived.
        final int[] tapped = {-1};
        enquiries.setClickListener((view, position) -> tapped[0] = position);
        RecyclerView list = listOf(enquiries);
        assertEquals(Arrays.asList("Ramesh Kumar | 9876543210", "Suresh Patel | 8765432109"), rows(list));
        // Clicking the second child must report position 1, the row's place in the list that was
        // set.
        list.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void imageTilesShowTheirLabelAndImage() {
        // Any drawable resource would do; the check is only that each tile's ImageView was created
        // from this same resource id.
        int image = R.drawable.radio_mark;
        List<RecyclerView.Adapter<?>> tiles = Arrays.asList(
                new ImplementInterestedAdapter(new ArrayList<>(Arrays.asList(new ImplementInterestedModel(image, "Rotavator")))),
                new ImplementOwnedAdapter(new ArrayList<>(Arrays.asList(new ImplementOwnedModel(image, "Rotavator")))),
                new SoilTypeAdapter(new ArrayList<>(Arrays.asList(new SoilTypeModel(image, "Rotavator")))),
                new TractorApplicationAdapter(new ArrayList<>(Arrays.asList(new TractorApplicationModel(image, "Rotavator")))));
        // All four tile adapters take their items in the constructor, so each one is checked the
        // same way: one row whose only text is its label.
        for (RecyclerView.Adapter<?> adapter : tiles) {
            RecyclerView list = listOf(adapter);
            assertEquals(Arrays.asList("Rotavator"), rows(list));
            View tile = list.getChildAt(0).findViewById(R.id.iv_profileImage);
            assertEquals(image, shadowOf(((ImageView) tile).getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Rows with only the first field set and rows with only the second interleave: Cereals heads
     * Wheat and Rice, Pulses heads Gram. A new list on each call keeps the adapters from sharing
     * item objects.
     */
    private static List<CustomDialog> cropRows() {
        return new ArrayList<>(Arrays.asList(new CustomDialog("Cereals", "", false), new CustomDialog("", "Wheat", false),
                new CustomDialog("", "Rice", false), new CustomDialog("Pulses", "", false), new CustomDialog("", "Gram", false)));
    }

    @Test
    public void aCheckboxTapSetsItsItemsCheckedState() {
        // The dialog adapter takes its list through setList, so its model is read back through
        // getList rather than from a local list.
        MyMSSFragmentDialogAdapter dialogAdapter = new MyMSSFragmentDialogAdapter(activity, null);
        dialogAdapter.setList(cropRows());
        List<CustomDialog> crop = cropRows(), implement = cropRows(), other = cropRows();
        List<RecyclerView.Adapter<?>> adapters = Arrays.asList(dialogAdapter, new CustomCropAdapter(crop, activity),
                new CustomImplementAdapter(implement, activity), new CustomRecyclerViewAdapter(other, activity));
        List<List<CustomDialog>> models = Arrays.asList(dialogAdapter.getList(), crop, implement, other);
        for (int i = 0; i < adapters.size(); i++) {
            // Position 2 is Rice, an item row; layOut has to run first so the list holds a child
            // at that index.
            View checkbox = layOut(listOf(adapters.get(i))).getChildAt(2).findViewById(R.id.checkbox);
            // Clicking twice checks that a tap toggles the item's state rather than only setting
            // it.
            checkbox.performClick();
            assertTrue(models.get(i).get(2).isCheckedItem());
            checkbox.performClick();
            assertFalse(models.get(i).get(2).isCheckedItem());
        }
    }

    /**
     * Types text into the search and waits for the result that the search thread posts; until the
     * main thread takes it, the rows shown stay as they were.
     */
    private List<String> search(RecyclerView list, Consumer<String> filter, String text) throws InterruptedException {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // Runs pending main-thread work first, so the count taken next is the count of rows
        // already shown.
        mainLooper.idle();
        int shown = list.getAdapter().getItemCount();
        filter.accept(text);
        // Polls up to 500 times at 10 ms, about five seconds, until the filter thread has posted
        // work to the main looper.
        for (int wait = 0; wait < 500 && mainLooper.isIdle(); wait++) {
            Thread.sleep(10);
        }
        // The posted result has not run yet, so the adapter still reports the old count; the
        // filtered rows appear only when rows() idles the looper.
        assertEquals(shown, list.getAdapter().getItemCount());
        return rows(list);
    }

    @Test
    public void dialogSearchKeepsTheItemsWhoseNameHasTheTextAndAnEmptiedBoxShowsAll() throws InterruptedException {
        MyMSSFragmentDialogAdapter adapter = new MyMSSFragmentDialogAdapter(activity, null);
        List<CustomDialog> crops = new ArrayList<>(Arrays.asList(new CustomDialog("", "Wheat", false),
                new CustomDialog("", "Rice", false), new CustomDialog("", "Gram", false)));
        adapter.setList(crops);
        RecyclerView list = listOf(adapter);

        // Matching ignores case: "RI" keeps only Rice, and "a" keeps Wheat and Gram in their
        // original order.
        assertEquals(Arrays.asList("Rice"), search(list, adapter::filter, "RI"));
        assertEquals(Arrays.asList("Wheat", "Gram"), search(list, adapter::filter, "a"));
        // An empty text brings back every item.
        assertEquals(Arrays.asList("Wheat", "Rice", "Gram"), search(list, adapter::filter, ""));
        // After all the searches the adapter still returns the very list it was given.
        assertSame(crops, adapter.getList());
    }

    @Test
    public void headerItemSearchKeepsRowsWhoseHeaderOrItemHasTheTextOverTheWholeList() throws InterruptedException {
        List<CustomDialog> crop = cropRows(), implement = cropRows(), other = cropRows();
        CustomCropAdapter cropAdapter = new CustomCropAdapter(crop, activity);
        CustomImplementAdapter implementAdapter = new CustomImplementAdapter(implement, activity);
        CustomRecyclerViewAdapter otherAdapter = new CustomRecyclerViewAdapter(other, activity);
        List<Consumer<String>> filters = Arrays.asList(cropAdapter::filter, implementAdapter::filter, otherAdapter::filter);
        List<RecyclerView.Adapter<?>> adapters = Arrays.asList(cropAdapter, implementAdapter, otherAdapter);

        for (int i = 0; i < adapters.size(); i++) {
            RecyclerView list = listOf(adapters.get(i));
            // Item rows match ignoring case, and a match on an item keeps just that item, not the
            // header above it.
            assertEquals(Arrays.asList("Wheat"), search(list, filters.get(i), "wHE"));
            // Header rows are shown in upper case, and a match on a header keeps only the header
            // row, not the items under it.
            assertEquals(Arrays.asList("PULSES"), search(list, filters.get(i), "Pul"));
            // Clearing the text shows every row again, which is possible only if filtering works
            // from the whole list and not from the last result.
            assertEquals(Arrays.asList("CEREALS", "Wheat", "Rice", "PULSES", "Gram"), search(list, filters.get(i), ""));
        }
        assertSame(crop, cropAdapter.getList());
        assertSame(implement, implementAdapter.getList());
        assertSame(other, otherAdapter.getList());
    }
}
