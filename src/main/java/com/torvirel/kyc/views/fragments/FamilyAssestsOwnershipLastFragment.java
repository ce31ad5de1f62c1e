package com.torvirel.kyc.views.fragments;

public class FamilyAssestsOwnershipLastFragment extends BaseFragment {

    public static FamilyAssestsOwnershipLastFragment newInstance() {
        return new FamilyAssestsOwnershipLastFragment();
    }
}
