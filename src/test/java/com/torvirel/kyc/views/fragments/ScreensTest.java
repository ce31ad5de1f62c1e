/*
 * Drives the app from launch through the real screen flow: picking a customer in the enquiry list,
 * tapping Next through the pages, and using pickers and multi-select dialogs. Results are checked
 * in the kyc_prefs SharedPreferences, in the customer record read back through DatabaseHandler,
 * and in which fragment fills the container. Every tap or dialog choice is followed by idling the
 * main looper, so fragment transactions and posted work finish before the next step reads the
 * screen. Snackbar checks first let the earlier snackbar time out.
 */
package com.torvirel.kyc.views.fragments;

import static com.torvirel.kyc.KycTestSupport.current;
import static com.torvirel.kyc.KycTestSupport.customer;
import static com.torvirel.kyc.KycTestSupport.idle;
import static com.torvirel.kyc.KycTestSupport.launch;
import static com.torvirel.kyc.KycTestSupport.layOut;
import static com.torvirel.kyc.KycTestSupport.pick;
import static com.torvirel.kyc.KycTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvirel.kyc.R;
import com.torvirel.kyc.jobs.database.tables.DatabaseHandler;
import com.torvirel.kyc.models.CustDtlsList;
import com.torvirel.kyc.views.activities.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each screen's job, reached from the start as the app joins the screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void pickingACustomerStoresItClearsTheCachedChoicesAndOpensTheWelcomeScreen() {
        MainActivity activity = launch(customer("C1", "Ramesh Kumar", "9876543210"),
                customer("C2", "Suresh Patel", "8765432109"));
        // The prefs are seeded with a verified-mobile flag and a value in each cached choice list,
        // so the test can see that picking a customer resets them.
        SharedPreferences prefs = activity.getSharedPreferences("kyc_prefs", Context.MODE_PRIVATE);
        String[] cachedLists = {"imp_own_list", "imp_CROP_list", "imp_int_list", "imp_tracapp_list"};
        SharedPreferences.Editor editor = prefs.edit().putBoolean("mobileVerify", true);
        for (String list : cachedLists) {
            editor.putString(list, "Wheat");
        }
        editor.commit();

        // Picks the second row, so the stored customer and the saved ID must be C2 and not the
        // first customer.
        pick(activity, 1);

        assertEquals("Suresh Patel", stored(activity, "C2").getCustomerName());
        assertEquals("C2", prefs.getString("customerId", null));
        for (String list : cachedLists) {
            // The cached lists are set to an empty string, not removed; a removed key would return
            // the null default and fail here.
            assertEquals("", prefs.getString(list, null));
        }
        // Reading with a default of true shows that the flag was written as false rather than left
        // at the seeded value.
        assertFalse(prefs.getBoolean("mobileVerify", true));
        assertTrue(current(activity) instanceof WelcomeMessageFragment);
    }

    @Test
    public void detailsScreenShowsTheStoredNamesTheMasterNamesOfItsCodesAndTheDeliveryDate() {
        CustDtlsList stored = customer("C3", "Mohan Verma", "9123456780");
        // The padded first name is expected back on screen with its spaces trimmed.
        stored.setFirstName(" Mohan ");
        stored.setMiddleName("Lal");
        stored.setLastName("Verma");
        // Village and tehsil are stored as codes and are expected on screen as their master names;
        // the district, never set, shows empty.
        stored.setVillage("V02");
        stored.setTehsil("T03");
        // The finance mode is a code too, expected on screen by its name.
        stored.setModeOfFinance("B");
        stored.setModelName("TX 45");
        stored.setSalesmanName("Anil");
        // The date is stored year first and expected in the field day first.
        stored.setExpectedDeliveryDate("2027-03-15");
        MainActivity activity = launch(stored);
        pick(activity, 0);
        // One Next from the welcome screen reaches the details page.
        tap(activity, R.id.btn_next);

        View details = current(activity).getView();
        assertEquals(Arrays.asList("Mohan", "Lal", "Verma", "Sultanpur", "Kharar", "", "TX 45", "15-03-2027",
                "Bank loan", "Anil"), Arrays.asList(text(details, R.id.edt_first_name), text(details, R.id.edt_middle_name),
                text(details, R.id.edt_last_name), text(details, R.id.edt_village), text(details, R.id.edt_tehsil),
                text(details, R.id.edt_district), text(details, R.id.edt_model_interested),
                text(details, R.id.edt_expected_del_date), text(details, R.id.edt_finance), text(details, R.id.edt_salesman)));
    }

    @Test
    public void familyAssetsPageAsksForEachMissingAnswerInTurnThenSavesTheCodesOfThePickedNames() {
        MainActivity activity = launch(customer("C4", "Ramesh Kumar", "9876543210"));
        pick(activity, 0);
        // Three Nexts from the welcome screen reach the family assets middle page; this customer
        // has none of its answers stored.
        tap(activity, R.id.btn_next);
        tap(activity, R.id.btn_next);
        tap(activity, R.id.btn_next);
        assertTrue(current(activity) instanceof FamilyAssestsOwnershipMiddleFragment);

        // Each Next with an answer missing must show a snackbar for one missing answer, so the
        // answers are given one at a time in the order they are checked.
        assertNextSays(activity, R.string.err_required_house_owned);
        // Answering yes brings in the next requirement, the number of houses.
        tap(activity, R.id.radioYes);
        assertNextSays(activity, R.string.err_required_no_houses);
        pickInPicker(activity, R.id.edt_no_houses, "Two");
        assertNextSays(activity, R.string.err_required_bank_avail);
        // Once a bank is marked available, the bank name and then the account type are asked for.
        tap(activity, R.id.radioAvailable);
        assertNextSays(activity, R.string.err_required_bank_name);
        pickInPicker(activity, R.id.edt_bank_name, "Bank of Baroda");
        assertNextSays(activity, R.string.err_required_account_type);
        pickInPicker(activity, R.id.edt_account_type, "Savings");
        // With every answer given, Next saves the record and moves on.
        tap(activity, R.id.btn_next);

        CustDtlsList saved = stored(activity, "C4");
        // The record holds codes, not the picked names: Y for each yes answer, 2 for Two, and
        // short codes for the bank and the account type.
        assertEquals(Arrays.asList("Y", "2", "Y", "BOB", "SB"), Arrays.asList(saved.getDoesHeOwnsHouse(),
                saved.getHowmanyHouses(), saved.getBankAccountDetails(), saved.getBankName(), saved.getAccountType()));
        assertTrue(current(activity) instanceof FamilyAssestsOwnershipLastFragment);
    }

    @Test
    public void implementsDialogWritesTheTwoCheckedImplementsIntoItsField() {
        MainActivity activity = openTractorUsage();
        // The dialog is looked up by its fragment tag; the two checked implements are joined by a
        // comma with no space.
        assertEquals("Trolley,Water Tanker", checkFirstTwoAndSelect(activity, R.id.edt_implements_interested, "ImplementInterest"));
    }

    @Test
    public void cropsDialogWritesTheTwoCheckedCropsIntoItsField() {
        MainActivity activity = openTractorUsage();
        // The crops field is one page past the implements field.
        tap(activity, R.id.btn_next);
        assertEquals("Cotton,Sugarcane", checkFirstTwoAndSelect(activity, R.id.edt_crops, "CropInfo"));
    }

    /** Walks a customer who owns no house and has no bank account to the tractor usage page. */
    private static MainActivity openTractorUsage() {
        // Both lists are static fields, which can keep items from an earlier test in the same
        // class loader, so they are cleared before the pages are reached.
        TractorAppUsageInitialFragments.implementInterestedArr.clear();
        TractorAppUsageLastFragments.cropInfoArray.clear();
        CustDtlsList customer = customer("C5", "Ramesh Kumar", "9876543210");
        // With no house and no bank account, the assets page has no more questions, so plain Next
        // taps walk on.
        customer.setDoesHeOwnsHouse("N");
        customer.setBankAccountDetails("N");
        MainActivity activity = launch(customer);
        pick(activity, 0);
        // The first three Nexts reach the family assets middle page, as in the test above; the
        // fourth and fifth go past its last page.
        for (int page = 0; page < 5; page++) {
            tap(activity, R.id.btn_next);
        }
        assertTrue(current(activity) instanceof TractorAppUsageInitialFragments);
        return activity;
    }

    /** Opens the field's dialog, checks the first two items (under the first header) and taps Select. */
    private static String checkFirstTwoAndSelect(MainActivity activity, int fieldId, String dialogTag) {
        tap(activity, fieldId);
        // The dialog is a platform DialogFragment, so it is found in the activity's framework
        // FragmentManager, not in the support one that holds the pages.
        View dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag(dialogTag)).getView();
        RecyclerView list = layOut((RecyclerView) dialog.findViewById(R.id.list));
        // Child 0 is the first header, so children 1 and 2 are the first two items under it.
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        list.getChildAt(2).findViewById(R.id.checkbox).performClick();
        dialog.findViewById(R.id.btn_select).performClick();
        // Idling lets the dialog close and the page write its field before the text is read.
        idle();
        return text(current(activity).getView(), fieldId);
    }

    private static void pickInPicker(MainActivity activity, int fieldId, String name) {
        tap(activity, fieldId);
        // The picker is a platform AlertDialog; its item index is found by name, so the test does
        // not depend on where the name sits in the list.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(Arrays.asList(shadowOf(picker).getItems()).indexOf(name));
        idle();
        // The field must show the picked name, even though the record later stores a code for it.
        assertEquals(name, text(current(activity).getView(), fieldId));
    }

    /**
     * Lets the last snackbar time out first: one shown while another is still up waits in a queue
     * that holds it only weakly, so a garbage collection could drop it.
     */
    private static void assertNextSays(MainActivity activity, int message) {
        // Four seconds is longer than a long snackbar lasts, so the earlier one has timed out
        // before Next shows the new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap(activity, R.id.btn_next);
        assertEquals(activity.getString(message), lastSnackbarText(activity.getWindow().getDecorView()));
    }

    /**
     * Walks the whole view tree in order and keeps the last snackbar text found, so the snackbar
     * added last wins; the result is null when no snackbar is attached.
     */
    private static String lastSnackbarText(View view) {
        String text = null;
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            text = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = lastSnackbarText(((ViewGroup) view).getChildAt(i));
                text = child != null ? child : text;
            }
        }
        return text;
    }

    /**
     * Reads the record through a new DatabaseHandler and closes it after the single read.
     */
    private static CustDtlsList stored(MainActivity activity, String customerId) {
        DatabaseHandler databaseHandler = new DatabaseHandler(activity);
        CustDtlsList stored = databaseHandler.getKYCDetails(customerId);
        databaseHandler.close();
        return stored;
    }

    /**
     * Every field read here must be an EditText; any other view type fails the cast.
     */
    private static String text(View page, int fieldId) {
        return ((EditText) page.findViewById(fieldId)).getText().toString();
    }
}
