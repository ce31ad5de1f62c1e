/*
 * Sets the activity_main layout and puts the enquiry list into it as the first screen; the action
 * bar methods let hosted screens show the bar and change its title.
 */
package com.torvirel.kyc.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torvirel.kyc.R;
import com.torvirel.kyc.models.CustDtlsList;
import com.torvirel.kyc.views.fragments.EnquiryListFragment;

import java.util.ArrayList;

import pax.bat.common.helper.UIHelper;

/**
 * Hosts every screen in R.id.container. It starts on the enquiry list of the customers passed in
 * the extra "getKYCResponse".
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on first creation: after a configuration change the fragment manager restores the
        // current screen, and adding the list again would stack a second one.
        if (savedInstanceState == null) {
            ArrayList<CustDtlsList> getKYCResponse = getIntent().getParcelableArrayListExtra("getKYCResponse");
            // A missing extra becomes an empty list, so the list screen always gets a list.
            if (getKYCResponse == null) {
                getKYCResponse = new ArrayList<>();
            }
            new UIHelper().launchFragment(getSupportFragmentManager(), R.id.container,
                    EnquiryListFragment.newInstance(getKYCResponse), "EnquiryList", false, false);
        }
    }

    public void showActionBar() {
        getSupportActionBar().show();
    }

    public void setActionbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
