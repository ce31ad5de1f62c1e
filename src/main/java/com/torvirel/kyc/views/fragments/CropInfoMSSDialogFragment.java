/*
 * Shows a searchable, checkable list of crops in a dialog and writes the chosen names into an
 * EditText. The list comes from the static TractorAppUsageLastFragments.cropInfoArray, and typing
 * in the SearchView filters it through the adapter. The Select button copies the adapter's list
 * back into that static field, joins the names of checked items with commas into the EditText
 * given to setEditText, and closes the dialog. setEditText must be called before Select is
 * pressed.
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
import com.torvirel.kyc.views.adapters.CustomCropAdapter;

import java.util.ArrayList;
import java.util.List;

import pax.bat.common.adapters.GenericAdapter;

public class CropInfoMSSDialogFragment extends DialogFragment implements GenericAdapter.OnViewHolderClick, SearchView.OnQueryTextListener {
    private CustomCropAdapter customAdapter;
    private EditText editText;
    /**
     * Holds the indices of checked items and is rebuilt on each Select click.
     */
    protected ArrayList<Integer> integerArrayList = new ArrayList<>();
    private SearchView mSearchView;

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, null, false);
        RecyclerView mRecyclerView = view.findViewById(R.id.list);
        mSearchView = view.findViewById(R.id.search_view);

        mRecyclerView.setHasFixedSize(true);
        // The query listener is attached here, before customAdapter exists, which is why
        // onQueryTextChange checks for null.
        setupSearchView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts from the shared static array, so check states written back on Select
        // reappear the next time the dialog opens.
        customAdapter = new CustomCropAdapter(TractorAppUsageLastFragments.cropInfoArray, getActivity());
        mRecyclerView.setAdapter(customAdapter);

        view.findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String item = "";
                integerArrayList.clear();
                List<CustomDialog> selecteditems = customAdapter.getList();
                // The cast needs getList to return an ArrayList at runtime, since the static field
                // is declared as ArrayList.
                TractorAppUsageLastFragments.cropInfoArray = (ArrayList<CustomDialog>) selecteditems;
                for (int i = 0; i < selecteditems.size(); i++) {
                    if (selecteditems.get(i).isCheckedItem()) {
                        integerArrayList.add(i);
                    }
                }
                // Joins checked names with commas and no trailing comma: checked indices 0 and 2
                // of [Wheat, Rice, Cotton] give "Wheat,Cotton", and no checks give "".
                for (int j = 0; j < integerArrayList.size(); j++) {
                    item += selecteditems.get(integerArrayList.get(j)).getItemName();
                    if (j != integerArrayList.size() - 1)
                        item += ",";
                }
                editText.setText("");
                editText.setText(item);
                dismiss();
            }
        });
        // requestFeature has to run before the dialog's content is set, which for a DialogFragment
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    private void setupSearchView() {
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setSubmitButtonEnabled(true);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the SearchView to run its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (customAdapter != null) {
            // Filters on every keystroke, not only on submit.
            customAdapter.filter(newText);
        }
        return false;
    }

    @Override
    public void onClick(View view, int position) {
    }
}
