/*
 * Shows the last tractor usage step. It fills the static crop list from crop_master the first time
 * it is empty, and tapping the crops field opens a multi-select dialog on that list. The static
 * list outlives this fragment, so checks persist across visits.
 */
package com.torvirel.kyc.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torvirel.kyc.R;
import com.torvirel.kyc.jobs.database.tables.DatabaseHandler;
import com.torvirel.kyc.models.CustomDialog;

import java.util.ArrayList;

public class TractorAppUsageLastFragments extends BaseFragment {
    // The crops shown in CropInfoMSSDialogFragment, with their checked states.
    public static ArrayList<CustomDialog> cropInfoArray = new ArrayList<>();

    public static TractorAppUsageLastFragments newInstance() {
        return new TractorAppUsageLastFragments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tractor_app_usage_last, container, false);
        // Loads only while the list is empty, so earlier checks survive; an empty crop_master is
        // queried again on each view.
        if (cropInfoArray.isEmpty()) {
            cropInfoArray.addAll(new DatabaseHandler(getActivity()).getCategorisedDataFromMaster("crop_master"));
        }
        final EditText edtCrops = view.findViewById(R.id.edt_crops);
        edtCrops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropInfoMSSDialogFragment dialogFragment = new CropInfoMSSDialogFragment();
                // A new dialog for each tap, bound to this field and shown through the platform
                // fragment manager.
                dialogFragment.setEditText(edtCrops);
                dialogFragment.show(getActivity().getFragmentManager(), "CropInfo");
            }
        });
        return view;
    }
}
