/*
 * Activity-level UI helpers: hiding the soft keyboard, shaking and focusing an empty field, and
 * committing fragment transactions into a container. They also build toasts and snackbars with
 * text resized in pixels, fill an EditText from nullable strings, and run regex or length checks
 * on input. The class has no fields and acts only on the objects passed in. emptyFieldValidation
 * reuses dismissKeyboard. The two fragment methods share the same four slide animations and the
 * same back-stack option.
 */
package pax.bat.common.helper;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pax.bat.common.R;

public class UIHelper  {
    /**
     * ctx must be an Activity, since it is cast to one to find the focused view; with nothing
     * focused there is no window token to use, so the method returns early.
     */
    public static void hideKeyboard(Context ctx) {
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View v = ((Activity)ctx).getCurrentFocus();
        if (v == null)
            return;
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard through the given view's window token, without the focus lookup
     * hideKeyboard does.
     */
    public void dismissKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Hides the keyboard before judging, then shakes and focuses the field only when its text has
     * length zero; spaces count as filled, so "  " passes.
     */
    public boolean emptyFieldValidation(Activity activity, EditText editText) {
        boolean isValid = true;
        dismissKeyboard(activity, editText);
        Animation animShake = AnimationUtils.loadAnimation(activity.getApplicationContext(), R
                .anim.shake);
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setAnimation(animShake);
            editText.startAnimation(animShake);
            editText.requestFocus();
            isValid = false;
        }
        return isValid;
    }

    public void addFragment(FragmentManager fragmentManager, int layout,
                            Fragment fragment, String tag, boolean isBackStack, boolean isAnimate) {
        FragmentTransaction fragmentTransaction;
        try {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (isAnimate) {
                // The four animations cover enter and exit, plus the reverse pair used when the
                // entry is popped from the back stack.
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right);
            }
            // add stacks the fragment over whatever the container already holds, unlike
            // launchFragment, which replaces it.
            fragmentTransaction.add(layout, fragment, tag);
            if (isBackStack) {
                fragmentTransaction.addToBackStack(null);
            }
            // Any exception here, for example a commit refused after the activity saved its state,
            // is caught below and discarded, so the caller gets no signal.
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void removeAllFragments(FragmentManager fragmentManager) {
        // popBackStack only queues a pop, so the count stays the same during the loop and one pop
        // is queued per entry present at the start.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }

    public Toast createToast(Activity activity, float textSize, String message){
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        // Assumes the toast's default view is a group whose first child is the message TextView;
        // the size is in pixels, not scaled units.
        ViewGroup group = (ViewGroup) toast.getView();
        TextView messageTextView = (TextView) group.getChildAt(0);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return toast;
    }

    public Snackbar createSnackbar(View view, float textSize, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        TextView tv = snackbar.getView().findViewById(android.support.design.R.id
                .snackbar_text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        return snackbar;
    }

    /**
     * Indefinite, so it stays until dismissed or its action is pressed; the message may wrap to
     * three lines, and the action text gets the same pixel size.
     */
    public Snackbar createInfiniteSnackbar(View view, float textSize, String message, String action,
                                           View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(action, onClickListener);
        TextView tvSnackbar = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        TextView tvAction = snackbar.getView().findViewById(android.support.design.R.id.snackbar_action);
        tvSnackbar.setMaxLines(3);
        tvSnackbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        return snackbar;
    }

    public void launchFragment(FragmentManager fragmentManager, int layout,
                               Fragment fragment, String tag, boolean isBackStack, boolean isAnimate) {
        FragmentTransaction fragmentTransaction;
        try {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (isAnimate)
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right);
            // replace removes the fragments already in that container before adding this one.
            fragmentTransaction.replace(layout, fragment, tag);
            if (isBackStack) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void setText(EditText editText, String text) {
        if (text!=null)
            editText.setText(text);
    }

    /**
     * null leaves the field untouched, an empty string shows sdefault, and anything else is shown
     * as is.
     */
    public void setText(EditText editText, String text, String sdefault) {
        if (text!=null)
            if (text.equals("")){
                editText.setText(sdefault);
            }else {
                editText.setText(text);
        }
    }

    /**
     * Builds the same indefinite snackbar with an action as createInfiniteSnackbar; it differs
     * from the three-argument overload in duration and action.
     */
    public Snackbar createSnackbar(View view, float textSize, String message, String action,
                                   View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(action, onClickListener);
        TextView tvSnackbar = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        TextView tvAction = snackbar.getView().findViewById(android.support.design.R.id.snackbar_action);
        tvSnackbar.setMaxLines(3);
        tvSnackbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        return snackbar;
    }

    /**
     * Only length is checked after trimming: empty input passes and "12345" fails; the error is
     * cleared on a pass but not set on a failure.
     */
    public static boolean isValidMobile(EditText editText, Activity activity) {
        String mob = editText.getText().toString().trim();
        boolean isValid = true;

        if (!TextUtils.isEmpty(mob) && (mob.length() != 10)) {
            isValid = false;
        } else {
            editText.setError(null);
        }
        return isValid;
    }

    public boolean isValidEmail(String s) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);

        Matcher matcher = pattern.matcher(s);

        return matcher.matches();
    }
    public boolean isValidPostalCode(String s) {
        // Exactly six digits with a non-zero first digit: "560001" passes, while "012345" and
        // "56001" fail.
        String POSTAL_CODE_PATTERN = "^[1-9][0-9]{5}$";

        Pattern pattern = Pattern.compile(POSTAL_CODE_PATTERN);

        Matcher matcher = pattern.matcher(s);

        return matcher.matches();
    }

    public boolean isValidMobileNumber(String s) {
        // Exactly ten digits starting with 7, 8 or 9; a leading 6, a plus sign or a space makes it
        // fail.
        String MOBILE_NUMBER_PATTERN = "^[7-9][0-9]{9}$";

        Pattern pattern = Pattern.compile(MOBILE_NUMBER_PATTERN);

        Matcher matcher = pattern.matcher(s);

        return matcher.matches();
    }

}
