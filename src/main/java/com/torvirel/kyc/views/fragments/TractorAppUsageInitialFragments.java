/*
 * Shows the first tractor usage step. It fills the static implement list from implement_master the
 * first time it is empty. Tapping the implements field opens a multi-select dialog on that list,
 * and Next moves on to TractorAppUsageLastFragments. Because the list is static, it outlives this
 * fragment, so every later instance and visit sees the same rows and checks.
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

import pax.bat.common.helper.UIHelper;

public class TractorAppUsageInitialFragments extends BaseFragment {
    // The implements shown in ImplementInterestMSSDialogFragment, with their checked states.
    public static ArrayList<CustomDialog> implementInterestedArr = new ArrayList<>();

    public static TractorAppUsageInitialFragments newInstance() {
        return new TractorAppUsageInitialFragments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tractor_app_usage_initial, container, false);
        // Loads only while the list is empty, so revisiting keeps earlier checks instead of
        // reloading; a master table with no rows is queried again on each view.
        if (implementInterestedArr.isEmpty()) {
            implementInterestedArr.addAll(new DatabaseHandler(getActivity()).getCategorisedDataFromMaster("implement_master"));
        }
        final EditText edtImplements = view.findViewById(R.id.edt_implements_interested);
        edtImplements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImplementInterestMSSDialogFragment dialogFragment = new ImplementInterestMSSDialogFragment();
                // Each tap builds a new dialog bound to this field. It is shown through the
                // platform fragment manager, not the support one used for screens.
                dialogFragment.setEditText(edtImplements);
                dialogFragment.show(getActivity().getFragmentManager(), "ImplementInterest");
            }
        });
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap makes a new instance of the next screen, tagged TractorAppUsageLast.
                new UIHelper().launchFragment(getActivity().getSupportFragmentManager(),
                        R.id.container, TractorAppUsageLastFragments.newInstance(), "TractorAppUsageLast", true, true);
            }
        });
        return view;
    }
}
