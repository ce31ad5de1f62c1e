/*
 * Holds the text and checkbox of a row_multi_selected row, found once by id, for the checklist
 * adapters in this package to fill and listen on.
 */
package com.torvirel.kyc.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvirel.kyc.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

	public TextView itemContent;
	public CheckBox cb;

	public ItemViewHolder(View itemView) {
		super(itemView);

		itemContent = itemView.findViewById(R.id.text);
		cb = itemView.findViewById(R.id.checkbox);
	}
}
