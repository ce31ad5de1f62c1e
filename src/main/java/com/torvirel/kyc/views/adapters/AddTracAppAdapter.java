/*
 * Lists TracAppModel entries in the shared row_common layout through GenericAdapter. createView
 * inflates a row, and bindView writes the model's catname into the tv_cust_name view and its
 * getSelectedNames() text into the tv_mobile view.
 */
package com.torvirel.kyc.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvirel.kyc.R;
import com.torvirel.kyc.models.TracAppModel;

import pax.bat.common.adapters.GenericAdapter;

public class AddTracAppAdapter extends GenericAdapter<TracAppModel> {
    private Context mContext;
    /**
     * Each bindView reassigns these fields, so they hold only the views of the row bound last.
     */
    private TextView tv_cust_name, tv_mobile;

    public AddTracAppAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.row_common, parent, false);

    }

    @Override
    protected void bindView(final TracAppModel model, ViewHolder holder) {
        // A null model skips binding, so a recycled row still shows its previous entry.
        if (model != null) {
            tv_cust_name = holder.getView(R.id.tv_cust_name);
            tv_mobile = holder.getView(R.id.tv_mobile);

            tv_cust_name.setText(model.getCatname());
            tv_mobile.setText(model.getSelectedNames());
        }
    }


}
