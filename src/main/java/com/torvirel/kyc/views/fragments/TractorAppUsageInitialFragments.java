package com.torvirel.kyc.views.fragments;

import com.torvirel.kyc.models.CustomDialog;

import java.util.ArrayList;

public class TractorAppUsageInitialFragments extends BaseFragment {
    // The implements shown in ImplementInterestMSSDialogFragment, with their checked states.
    public static ArrayList<CustomDialog> implementInterestedArr = new ArrayList<>();
}
