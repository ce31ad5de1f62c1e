/*
 * Shows a titled list dialog and copies the tapped item into the given EditText. The dialog closes
 * after the tap, and no reference to it is kept.
 */
package com.torvirel.kyc.jobs.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

public class DialogsHelper {

    /**
     * Shows the items in a list dialog; the item picked is written into editText.
     */
    public void showPicker(Activity activity, final EditText editText, final CharSequence[] items, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped entry in items.
                        editText.setText(items[which]);
                    }
                })
                .show();
    }
}
