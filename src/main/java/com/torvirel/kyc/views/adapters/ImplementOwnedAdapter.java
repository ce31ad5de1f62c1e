/*
 * Displays ImplementOwnedModel entries as cells with a rounded image and a brand name in a
 * RecyclerView. Each cell is inflated from common_others, and MyView looks up its two views once.
 * onBindViewHolder fills them per position from the entry's image resource id and getResult text.
 * The list given to the constructor is read on every count and bind, so it must be updated in
 * place and followed by a notify call for changes to show.
 */
package com.torvirel.kyc.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.kyc.R;
import com.torvirel.kyc.models.ImplementOwnedModel;
import com.torvirel.kyc.views.activities.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ImplementOwnedAdapter extends RecyclerView.Adapter<ImplementOwnedAdapter.MyView> {
    private List<Integer> list;
    private List<ImplementOwnedModel> implementOwnedModels;

    /**
     * Keeps the image and brand-name views located at creation, so each bind touches them
     * directly.
     */
    public class MyView extends RecyclerView.ViewHolder {
        public ImageView textView;
        public RoundedImageView roundedImageView;
        TextView tvBrandName;

        public MyView(View view) {
            super(view);

            roundedImageView = view.findViewById(R.id.iv_profileImage);
            tvBrandName = view.findViewById(R.id.brand_name);
        }
    }

    /**
     * The constructor keeps the caller's list itself, so the caller's changes to it become visible
     * after a notify call.
     */
    public ImplementOwnedAdapter(ArrayList<ImplementOwnedModel> horizontalList) {
        this.implementOwnedModels = horizontalList;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_others, parent, false);

        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        // getImageResource() is passed as a drawable resource id, so it must be a valid one for
        // an image to appear.
        holder.roundedImageView.setImageResource(implementOwnedModels.get(position).getImageResource());
        holder.tvBrandName.setText(implementOwnedModels.get(position).getResult());

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, and an empty list produces no cells.
        return implementOwnedModels.size();
    }


}
