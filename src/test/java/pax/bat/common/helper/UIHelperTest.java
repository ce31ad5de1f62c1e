/*
 * Checks UIHelper against a launched, empty MainActivity. The tests cover field validation and its
 * side effects on focus, animation and the error, text setting with a default, adding, replacing
 * and clearing fragments in the container and back stack, snackbar building, and keyboard hiding.
 * setUp places a plain EditText in the container so it sits in the window and can take focus. Each
 * fragment step is followed by idle() because the transactions run later on the main looper.
 */
package pax.bat.common.helper;

import static com.torvirel.kyc.KycTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torvirel.kyc.KycTestSupport;
import com.torvirel.kyc.R;
import com.torvirel.kyc.views.activities.MainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIHelperTest {
    private final UIHelper uiHelper = new UIHelper();
    private MainActivity activity;
    private EditText field;

    @Before
    public void setUp() {
        activity = KycTestSupport.launch();
        field = new EditText(activity);
        ((ViewGroup) activity.findViewById(R.id.container)).addView(field);
    }

    @Test
    public void inputChecks() {
        // An empty field fails, and the check also moves focus to the field and starts an
        // animation on it.
        assertFalse(uiHelper.emptyFieldValidation(activity, field));
        assertTrue(field.hasFocus());
        assertNotNull(field.getAnimation());
        field.setText("Rampur");
        assertTrue(uiHelper.emptyFieldValidation(activity, field));

        // A preset error shows whether the mobile check touches it: an invalid number leaves the
        // error in place, and a valid one clears it.
        field.setError("Wrong");
        field.setText("12345");
        assertFalse(UIHelper.isValidMobile(field, activity));
        assertEquals("Wrong", field.getError().toString());
        // Surrounding spaces are accepted, so the number is checked without them.
        field.setText(" 9876543210 ");
        assertTrue(UIHelper.isValidMobile(field, activity));
        assertNull(field.getError());
        // An empty field counts as a valid mobile here.
        field.setText("");
        assertTrue(UIHelper.isValidMobile(field, activity));

        // An address whose part after @ has no dot is rejected.
        assertTrue(uiHelper.isValidEmail("ramesh.kumar@mail.co.in"));
        assertFalse(uiHelper.isValidEmail("ramesh.kumar@mail"));
        // Six digits are required, and a leading 0 is rejected.
        assertTrue(uiHelper.isValidPostalCode("110001"));
        assertFalse(uiHelper.isValidPostalCode("012345"));
        assertFalse(uiHelper.isValidPostalCode("11000"));
        // Ten digits are required; here a number starting with 9 passes and one starting with 6
        // fails.
        assertTrue(uiHelper.isValidMobileNumber("9876543210"));
        assertFalse(uiHelper.isValidMobileNumber("6876543210"));
        assertFalse(uiHelper.isValidMobileNumber("987654321"));
    }

    @Test
    public void setTextKeepsTheFieldOnNullAndShowsTheDefaultForEmptyText() {
        field.setText("Rampur");
        // A null text leaves the field as it was, with or without a default.
        uiHelper.setText(field, null);
        uiHelper.setText(field, null, "None");
        assertEquals("Rampur", field.getText().toString());
        uiHelper.setText(field, "Sultanpur");
        assertEquals("Sultanpur", field.getText().toString());
        // The default is shown in place of empty text, while non-empty text is shown as given.
        uiHelper.setText(field, "", "None");
        assertEquals("None", field.getText().toString());
        uiHelper.setText(field, "Kharar", "None");
        assertEquals("Kharar", field.getText().toString());
    }

    @Test
    public void fragmentsAreAddedOverOrReplaceTheContainerAndRemovedByPoppingTheBackStack() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The page that launch() put in the container; it stays added while the other fragments
        // are added over it.
        Fragment shown = fragmentManager.findFragmentById(R.id.container);
        Fragment first = new Fragment(), second = new Fragment(), replacing = new Fragment();

        // The first add goes on the back stack; the second passes false for that flag, so the
        // count stays at 1.
        uiHelper.addFragment(fragmentManager, R.id.container, first, "first", true, true);
        idle();
        assertEquals(1, fragmentManager.getBackStackEntryCount());
        uiHelper.addFragment(fragmentManager, R.id.container, second, "second", false, false);
        idle();
        assertEquals(1, fragmentManager.getBackStackEntryCount());
        // Adding puts each new fragment alongside the ones already in the container without
        // removing them.
        assertTrue(shown.isAdded() && first.isAdded() && second.isAdded());

        // A replace removes every fragment in the container, including the one added without a
        // back-stack entry.
        uiHelper.launchFragment(fragmentManager, R.id.container, replacing, "replacing", true, false);
        idle();
        assertEquals(2, fragmentManager.getBackStackEntryCount());
        assertTrue(replacing.isAdded());
        assertFalse(shown.isAdded() || first.isAdded() || second.isAdded());

        // Clearing pops both recorded transactions, which removes the replacing fragment as well.
        uiHelper.removeAllFragments(fragmentManager);
        idle();
        assertEquals(0, fragmentManager.getBackStackEntryCount());
        assertFalse(replacing.isAdded());
    }

    @Test
    public void snackbarsShowTheirTextAndTheIndefiniteOnesTheirAction() {
        View view = activity.findViewById(R.id.container);
        Snackbar snackbar = uiHelper.createSnackbar(view, 30f, "Saved");
        // Without an action the snackbar lasts LENGTH_LONG, and its message takes the text size
        // passed in.
        assertEquals(Snackbar.LENGTH_LONG, snackbar.getDuration());
        assertEquals("Saved", text(snackbar, android.support.design.R.id.snackbar_text).getText().toString());
        assertEquals(30f, text(snackbar, android.support.design.R.id.snackbar_text).getTextSize(), 0f);

        final int[] clicks = {0};
        View.OnClickListener retry = v -> clicks[0]++;
        // Both the infinite variant and the overload with an action give an indefinite snackbar, a
        // message of up to three lines, and an action sized like the message.
        for (Snackbar indefinite : Arrays.asList(uiHelper.createInfiniteSnackbar(view, 30f, "No network", "Retry", retry),
                uiHelper.createSnackbar(view, 30f, "No network", "Retry", retry))) {
            assertEquals(Snackbar.LENGTH_INDEFINITE, indefinite.getDuration());
            TextView message = text(indefinite, android.support.design.R.id.snackbar_text);
            assertEquals("No network", message.getText().toString());
            assertEquals(3, message.getMaxLines());
            TextView action = text(indefinite, android.support.design.R.id.snackbar_action);
            assertEquals("Retry", action.getText().toString());
            assertEquals(30f, action.getTextSize(), 0f);
            // Each action click reaches the same listener, so two snackbars give a count of two.
            action.performClick();
        }
        assertEquals(2, clicks[0]);
    }

    @Test
    public void hideKeyboardHidesItForTheFocusedViewAndDoesNothingWithoutOne() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(field, 0);
        // With no focused view, hideKeyboard leaves the shown keyboard visible.
        UIHelper.hideKeyboard(activity);
        assertTrue(shadowOf(inputMethodManager).isSoftInputVisible());

        // Robolectric reports the focused view that the test sets.
        shadowOf(activity).setCurrentFocus(field);
        // Once a view has focus, the keyboard is hidden for it.
        UIHelper.hideKeyboard(activity);
        assertFalse(shadowOf(inputMethodManager).isSoftInputVisible());
    }

    /**
     * Looks inside the snackbar's own view for the design library's message or action TextView.
     */
    private static TextView text(Snackbar snackbar, int id) {
        return (TextView) snackbar.getView().findViewById(id);
    }
}
