package com.torvirel.kyc.views.fragments;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

/**
 * The app's screens: a fragment that can show a progress spinner while it loads.
 */
public class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;

    public void showSpinner() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideSpinner() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
