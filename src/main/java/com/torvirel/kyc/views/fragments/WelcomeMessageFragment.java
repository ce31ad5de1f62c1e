/*
 * Inflates fragment_welcome_message and gives its Next button one job: launching
 * AvailableDetailsFragment into R.id.container through UIHelper, tagged AvailableDetails.
 */
package com.torvirel.kyc.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvirel.kyc.R;

import pax.bat.common.helper.UIHelper;

public class WelcomeMessageFragment extends BaseFragment {

    public static WelcomeMessageFragment newInstance() {
        return new WelcomeMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_message, container, false);
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap makes a new instance of the next screen; nothing from this screen is
                // passed on.
                new UIHelper().launchFragment(getActivity().getSupportFragmentManager(),
                        R.id.container, AvailableDetailsFragment.newInstance(), "AvailableDetails", true, true);
            }
        });
        return view;
    }
}
