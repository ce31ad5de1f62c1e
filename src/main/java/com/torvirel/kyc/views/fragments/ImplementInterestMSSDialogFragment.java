/*
 * Shows a searchable, checkable list of CustomDialog items taken from the shared
 * TractorAppUsageInitialFragments.implementInterestedArr. Typing in the search view filters the
 * adapter. The select button stores the adapter's list back into the shared field, joins the names
 * of checked items with commas into the EditText given through setEditText, and closes the dialog.
 * setEditText must be called before select is pressed.
 */
package com.torvirel.kyc.views.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.torvirel.kyc.R;
import com.torvirel.kyc.models.CustomDialog;
import com.torvirel.kyc.views.adapters.CustomImplementAdapter;

import java.util.ArrayList;
import java.util.List;

import pax.bat.common.adapters.GenericAdapter;

public class ImplementInterestMSSDialogFragment extends DialogFragment implements GenericAdapter.OnViewHolderClick, SearchView.OnQueryTextListener {
    private CustomImplementAdapter customAdapter;
    private EditText editText;
    /**
     * Positions of checked items, cleared on each select press so earlier presses leave nothing
     * behind.
     */
    protected ArrayList<Integer> integerArrayList = new ArrayList<>();
    private SearchView mSearchView;

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, null, false);
        RecyclerView mRecyclerView = view.findViewById(R.id.list);
        mSearchView = view.findViewById(R.id.search_view);
        mRecyclerView.setHasFixedSize(true);

        setupSearchView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // Built over the shared list; since select writes the adapter's list back to that field, a
        // reopened dialog starts from the last list selected.
        customAdapter = new CustomImplementAdapter(
                TractorAppUsageInitialFragments.implementInterestedArr, getActivity());

        mRecyclerView.setAdapter(customAdapter);

        /**
         * On select button click
         */
        view.findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items A, B, C with A and C checked collect positions 0 and 2 and give
                // "A,C"; with nothing checked, the text becomes empty.
                String item = "";
                integerArrayList.clear();
                //Get the adapter's items
                List<CustomDialog> selecteditems = customAdapter.getList();
                TractorAppUsageInitialFragments.implementInterestedArr = (ArrayList<CustomDialog>) selecteditems;
                /**
                 * Collect positions of checked items
                 */
                for (int i = 0; i < selecteditems.size(); i++) {
                    if (selecteditems.get(i).isCheckedItem()) {
                        integerArrayList.add(i);
                    }
                }
                /**
                 * Concatinate selected items
                 */
                for (int j = 0; j < integerArrayList.size(); j++) {
                    item += selecteditems.get(integerArrayList.get(j)).getItemName();
                    if (j != integerArrayList.size() - 1)
                        item += ",";
                }
                //set text in editText
                editText.setText("");
                editText.setText(item);
                dismiss();
            }
        });
        // Asks for a window without a title bar before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Row taps need no handling here; checking is left to the adapter.
     */
    @Override
    public void onClick(View view, int position) {

    }

    private void setupSearchView() {
        // Keeps the search field expanded, not collapsed to an icon.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setSubmitButtonEnabled(true);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter is null until onCreateView has run, so early text changes are ignored.
        if (customAdapter != null) {
            customAdapter.filter(newText);
        }
        // Returning false leaves the search view's default handling in place.
        return false;
    }
}
