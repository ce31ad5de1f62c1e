/*
 * Binds CustomDialog entries to row_multi_selected checkbox rows through GenericAdapter, passing a
 * caller-supplied click listener on to the base class. bindView shows each entry's item name and
 * checked state and writes checkbox clicks back into the entry. filter matches item names on a
 * worker thread and hands the result to setFilterList on the UI thread. Because the entries it
 * scans come from getList(), what that returns after an earlier filter decides whether a later
 * search starts from all entries or from the last result.
 */
package com.torvirel.kyc.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvirel.kyc.R;
import com.torvirel.kyc.models.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import pax.bat.common.adapters.GenericAdapter;

public class MyMSSFragmentDialogAdapter extends GenericAdapter<CustomDialog> {
    private Context mContext;

    public MyMSSFragmentDialogAdapter(Context context, OnViewHolderClick listener) {
        super(context, listener);
        this.mContext = context;
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.row_multi_selected, parent, false);
    }

    @Override
    protected void bindView(final CustomDialog customDialog, ViewHolder holder) {

        // A null entry skips binding, leaving a reused row with its previous text and state.
        if (customDialog != null) {
            final TextView tvName = holder.getView(R.id.text);
            final CheckBox cb = holder.getView(R.id.checkbox);
            tvName.setText(customDialog.getItemName());

            cb.setChecked((customDialog.isCheckedItem()));

            // setChecked does not fire a click listener, so restoring the state writes nothing
            // back. Each bind replaces the listener with one tied to the current entry.
            cb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    customDialog.setCheckedItem(cb.isChecked());
                }
            });
        }
    }

    public void filter(final String text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<CustomDialog> list = new ArrayList<>();
                if (TextUtils.isEmpty(text)) {
                    // Empty or null text copies every entry from getList() into a new list.
                    list.addAll(getList());
                } else {
                    for (CustomDialog item : getList()) {
                        // Only item names are compared, lower-cased on both sides, so "co" keeps
                        // "Cotton". getItemName() is not checked for emptiness here, so each entry
                        // needs a non-null name whenever the text is non-empty.
                        if (item.getItemName().toLowerCase().contains(text.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both calls run on the UI thread, so the list swap and the refresh reach
                        // the view together.
                        setFilterList(list);
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

}
