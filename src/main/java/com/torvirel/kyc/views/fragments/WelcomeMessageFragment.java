package com.torvirel.kyc.views.fragments;

public class WelcomeMessageFragment extends BaseFragment {

    public static WelcomeMessageFragment newInstance() {
        return new WelcomeMessageFragment();
    }
}
