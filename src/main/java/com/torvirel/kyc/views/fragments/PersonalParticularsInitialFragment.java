/*
 * Inflates fragment_personal_particulars_initial and gives its Next button one job: launching
 * FamilyAssestsOwnershipMiddleFragment into R.id.container through UIHelper, tagged
 * FamilyAssetsMiddle.
 */
package com.torvirel.kyc.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvirel.kyc.R;

import pax.bat.common.helper.UIHelper;

public class PersonalParticularsInitialFragment extends BaseFragment {

    public static PersonalParticularsInitialFragment newInstance() {
        return new PersonalParticularsInitialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_particulars_initial, container, false);
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap makes a new instance of the next screen; nothing is read from this
                // screen's views or passed on.
                new UIHelper().launchFragment(getActivity().getSupportFragmentManager(),
                        R.id.container, FamilyAssestsOwnershipMiddleFragment.newInstance(), "FamilyAssetsMiddle", true, true);
            }
        });
        return view;
    }
}
