/*
 * Backs a RecyclerView checklist built from CustomDialog entries, where a non-empty header makes a
 * section header row and anything else makes a checkbox row. The row kind comes from
 * getItemViewType, the layouts from onCreateViewHolder, and onBindViewHolder sets the text and box
 * and stores clicks back on the entry. filter computes matches on a new thread and posts the
 * result to the UI thread, where it becomes itemObjects. All position-based reads use that list,
 * while getList keeps returning the original one.
 */
package com.torvirel.kyc.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvirel.kyc.R;
import com.torvirel.kyc.models.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    private static final int TYPE_ITEM = 1;  // IF the view under inflation and population is header or Item
    private static final String TAG = CustomRecyclerViewAdapter.class.getSimpleName();

    /**
     * The list currently displayed, which setFilterList replaces. allItems holds the constructor's
     * list so that searches always start from the full set.
     */
    private List<CustomDialog> itemObjects;
    private final List<CustomDialog> allItems;
    private Context mContext;


    public CustomRecyclerViewAdapter(List<CustomDialog> itemObjects, Context context) {
        this.itemObjects = itemObjects;
        this.allItems = itemObjects;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_layout, parent, false);
            holder = new HeaderViewHolder(layoutView);
        } else if (viewType == TYPE_ITEM) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_multi_selected, parent, false);
            holder = new ItemViewHolder(layoutView);
        } else {
            // Any view type other than the two that getItemViewType produces is treated as an
            // error and throws.
            throw new RuntimeException("No match for " + viewType + ".");
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final CustomDialog mObject = itemObjects.get(position);

        // Only entries with a non-empty header get TYPE_HEADER, so getHeader() is set when it is
        // upper-cased here.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).headerTitle.setText(mObject.getHeader().toUpperCase());

        } else if (holder instanceof ItemViewHolder) {

            // setChecked does not invoke an OnClickListener, so restoring the state never writes
            // back. Setting a new listener drops the one left from the row's previous item.
            if (this.itemObjects != null) {

                ((ItemViewHolder) holder).itemContent.setText((mObject.getItemName()));
                ((ItemViewHolder) holder).cb.setChecked((mObject.isCheckedItem()));

                ((ItemViewHolder) holder).cb.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The box has already toggled when onClick runs. Writing isChecked into
                        // the entry keeps the selection, because filtered and full lists share the
                        // same entry objects.
                        mObject.setCheckedItem(((ItemViewHolder) holder).cb.isChecked());
                    }
                });
            }
        }
    }

    private CustomDialog getItem(int position) {
        return itemObjects.get(position);
    }


    @Override
    public int getItemCount() {
        return itemObjects.size();
    }


    @Override
    public int getItemViewType(int position) {
        // For example, header "Pulses" gives 0 (header row), and a null or empty header gives 1
        // (checkbox row).
        if (!TextUtils.isEmpty(itemObjects.get(position).getHeader())) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    /**
     * The full list, not the filtered one, so reading selections after a search still covers every
     * entry.
     */
    public List<CustomDialog> getList() {
        return allItems;
    }

    /**
     * The match runs on a new thread, and the result is posted back through runOnUiThread, so
     * mContext must be an Activity or the cast throws. It runs over the whole list that the
     * adapter was given: empty or null text keeps every row, otherwise the rows whose header or
     * item name contains the text, ignoring case, are kept.
     */
    public void filter(final String text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<CustomDialog> list = new ArrayList<>();
                if (TextUtils.isEmpty(text)) {
                    list.addAll(allItems);
                } else {
                    for (CustomDialog item : allItems) {
                        // Matching ignores case, so "RI" keeps an item named "Rice". Header
                        // entries are kept only on a header match, so items can show without their
                        // section header.
                        if ((!TextUtils.isEmpty(item.getHeader())
                                && item.getHeader().toLowerCase().contains(text.toLowerCase()))
                                || (!TextUtils.isEmpty(item.getItemName())
                                && item.getItemName().toLowerCase().contains(text.toLowerCase()))) {
                            list.add(item);
                        }
                    }
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replacing the list and notifying happen together on the UI thread, so
                        // the RecyclerView sees the new list and the change at once.
                        setFilterList(list);
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Replaces the shown list only. The caller must follow with notifyDataSetChanged, as filter
     * does.
     */
    public void setFilterList(List<CustomDialog> list) {
        this.itemObjects = list;
    }
}
