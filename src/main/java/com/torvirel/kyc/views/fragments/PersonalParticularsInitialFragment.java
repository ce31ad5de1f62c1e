package com.torvirel.kyc.views.fragments;

public class PersonalParticularsInitialFragment extends BaseFragment {

    public static PersonalParticularsInitialFragment newInstance() {
        return new PersonalParticularsInitialFragment();
    }
}
