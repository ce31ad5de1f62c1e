/*
 * Inflates fragment_family_assests_ownership_last and gives its Next button one job: launching
 * TractorAppUsageInitialFragments into R.id.container through UIHelper, tagged TractorAppUsage.
 */
package com.torvirel.kyc.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvirel.kyc.R;

import pax.bat.common.helper.UIHelper;

public class FamilyAssestsOwnershipLastFragment extends BaseFragment {

    public static FamilyAssestsOwnershipLastFragment newInstance() {
        return new FamilyAssestsOwnershipLastFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_assests_ownership_last, container, false);
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap makes a new instance of the next screen; nothing is read from this
                // screen's views or passed on.
                new UIHelper().launchFragment(getActivity().getSupportFragmentManager(),
                        R.id.container, TractorAppUsageInitialFragments.newInstance(), "TractorAppUsage", true, true);
            }
        });
        return view;
    }
}
