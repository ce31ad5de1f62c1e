/*
 * Shows a list of soil-type entries in a RecyclerView, each row built from the shared
 * common_others layout with a rounded image and a text label. Rows are read straight from the list
 * passed to the constructor, so the row count and content follow that list at bind time.
 */
package com.torvirel.kyc.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.kyc.R;
import com.torvirel.kyc.models.SoilTypeModel;
import com.torvirel.kyc.views.activities.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SoilTypeAdapter extends RecyclerView.Adapter<SoilTypeAdapter.MyView> {
    private List<SoilTypeModel> soilTypeModels;
    private List<Integer> list;
    /**
     * Looks up the image and label views once per inflated row, so binding a recycled row does not
     * search the view tree again.
     */
    public class MyView extends RecyclerView.ViewHolder {
        public ImageView textView;
        TextView tvBrandName;
        public RoundedImageView roundedImageView;

        public MyView(View view) {
            super(view);
            roundedImageView = view.findViewById(R.id.iv_profileImage);

            tvBrandName = view.findViewById(R.id.brand_name);
        }
    }


    public SoilTypeAdapter(ArrayList<SoilTypeModel> horizontalList) {
        this.soilTypeModels = horizontalList;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_others, parent, false);

        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(MyView holder, final int position) {

        // The image is the resource id from getImageResource and the label is getResult, both read
        // from the same model at this position.
        holder.roundedImageView.setImageResource(soilTypeModels.get(position).getImageResource());
        holder.tvBrandName.setText(soilTypeModels.get(position).getResult());
    }

    @Override
    public int getItemCount() {

        // The row count is the size of the constructor's list, so an empty list shows no rows.
        return soilTypeModels.size();
    }
}
