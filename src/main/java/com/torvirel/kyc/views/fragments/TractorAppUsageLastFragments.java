package com.torvirel.kyc.views.fragments;

import com.torvirel.kyc.models.CustomDialog;

import java.util.ArrayList;

public class TractorAppUsageLastFragments extends BaseFragment {
    // The crops shown in CropInfoMSSDialogFragment, with their checked states.
    public static ArrayList<CustomDialog> cropInfoArray = new ArrayList<>();
}
