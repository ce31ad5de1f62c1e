/*
 * Holds one header row of a RecyclerView, finding its title TextView by R.id.header_title once,
 * when the holder is created.
 */
package com.torvirel.kyc.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvirel.kyc.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

	public TextView headerTitle;

	public HeaderViewHolder(View itemView) {
		super(itemView);

		headerTitle = itemView.findViewById(R.id.header_title);
	}
}
