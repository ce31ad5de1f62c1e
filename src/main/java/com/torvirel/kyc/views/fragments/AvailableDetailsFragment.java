/*
 * Shows the saved KYC details of the current customer in a form, then lets the user continue to
 * the personal-particulars screen. onCreateView wires the Next button and calls initView, which
 * binds the fields, shows a spinner and starts DataSyncTask. The task loads the customer record
 * from the local database on a background thread, keyed by the customerId preference that
 * EnquiryListFragment stores when a row is clicked. setLocalData then fills the fields on the main
 * thread and hides the spinner. Village, tehsil and finance mode are translated through maps read
 * from master tables before they are shown.
 */
package com.torvirel.kyc.views.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.torvirel.kyc.App;
import com.torvirel.kyc.R;
import com.torvirel.kyc.jobs.database.tables.DatabaseHandler;
import com.torvirel.kyc.models.CustDtlsList;
import com.torvirel.kyc.views.activities.MainActivity;

import java.util.HashMap;

import pax.bat.common.helper.DateTimeUtils;
import pax.bat.common.helper.UIHelper;

public class AvailableDetailsFragment extends BaseFragment {
    private EditText edt_first_name;
    private EditText edt_last_name;
    private EditText edt_middle_name;
    private EditText edt_village;
    private EditText edt_tehsil;
    private EditText edt_district;
    private EditText edt_model_interested;
    private EditText edt_expected_del_date;
    private EditText edt_finance;
    private EditText edt_salesman;

    private DatabaseHandler databaseHandler;
    private CustDtlsList custDtlsList;

    public static AvailableDetailsFragment newInstance() {
        AvailableDetailsFragment fragment = new AvailableDetailsFragment();
        return fragment;
    }

    public AvailableDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_available_details, container, false);

        Button btnNext = view.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pushes the personal-particulars screen into R.id.container under the tag
                // "PersonalPerticulars".
                PersonalParticularsInitialFragment personalParticularsInitialFragment = PersonalParticularsInitialFragment.newInstance();
                new UIHelper()
                        .launchFragment(getActivity().getSupportFragmentManager(),
                                R.id.container, personalParticularsInitialFragment, "PersonalPerticulars", true, true);
            }
        });
        initView(view);
        return view;
    }

    private void initView(View view) {
        setHasOptionsMenu(true);
        ((MainActivity) getActivity()).showActionBar();
        ((MainActivity) getActivity()).setActionbarTitle(getResources().getString(R.string.customer_details));
        // The handler must exist before the task starts, since both doInBackground and
        // setLocalData use it.
        databaseHandler = new DatabaseHandler(getActivity());
        edt_first_name = view.findViewById(R.id.edt_first_name);
        edt_middle_name = view.findViewById(R.id.edt_middle_name);
        edt_village = view.findViewById(R.id.edt_village);
        edt_tehsil = view.findViewById(R.id.edt_tehsil);
        edt_district = view.findViewById(R.id.edt_district);
        edt_model_interested = view.findViewById(R.id.edt_model_interested);
        edt_expected_del_date = view.findViewById(R.id.edt_expected_del_date);
        edt_finance = view.findViewById(R.id.edt_finance);
        edt_salesman = view.findViewById(R.id.edt_salesman);
        edt_last_name = view.findViewById(R.id.edt_last_name);
        // The spinner shown here is hidden only at the end of setLocalData, after the fields are
        // filled.
        showSpinner();
        // The "" argument is never read by doInBackground; the key comes from preferences instead.
        new DataSyncTask().execute("");
    }

    private class DataSyncTask extends AsyncTask<String, Void, Void> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Reads the record for the customerId preference, which defaults to "" when nothing
            // has been stored; runs off the main thread so the database read does not block the
            // UI.
            custDtlsList = databaseHandler.getKYCDetails(App.getPrefHelperInstance()
                    .getString("customerId", ""));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, so the EditTexts can be written here.
            setLocalData();
        }
    }

    /**
     * Each field is set only when its stored value is non-empty, so a blank value leaves the field
     * as the layout defined it.
     */
    private void setLocalData() {
        if (!TextUtils.isEmpty(custDtlsList.getFirstName())) {
            edt_first_name.setText(custDtlsList.getFirstName().trim());
        }

        if (!TextUtils.isEmpty(custDtlsList.getMiddleName())) {
            edt_middle_name.setText(custDtlsList.getMiddleName().trim());
        }

        if (!TextUtils.isEmpty(custDtlsList.getLastName())) {
            edt_last_name.setText(custDtlsList.getLastName().trim());
        }

        if (!TextUtils.isEmpty(custDtlsList.getVillage())) {
            // The stored village value is used as a key into a map loaded from the village_master
            // table; a key that is not in the map gives null from get.
            edt_village.setText(getHashMapValue(databaseHandler.getNameAndCodeDataFromMaster("village_master"),
                    custDtlsList.getVillage()));
        }

        if (!TextUtils.isEmpty(custDtlsList.getTehsil())) {
            edt_tehsil.setText(getHashMapValue(databaseHandler.getNameAndCodeDataFromMaster("tehsil_Master"),
                    custDtlsList.getTehsil()));
        }


        if (!TextUtils.isEmpty(custDtlsList.getModelName())) {
            edt_model_interested.setText(custDtlsList.getModelName().trim());
        }

        if (!TextUtils.isEmpty(custDtlsList.getExpectedDeliveryDate())) {
            // The stored delivery date is passed through DateTimeUtils.getFormatedDate before
            // display, rather than shown as stored.
            edt_expected_del_date.setText(DateTimeUtils.getFormatedDate(custDtlsList.getExpectedDeliveryDate()));
        }

        if (!TextUtils.isEmpty(custDtlsList.getModeOfFinance())) {
            edt_finance.setText(getHashMapValue(databaseHandler.getNameAndCodeDataFromMaster("mode_finance_table"),
                    custDtlsList.getModeOfFinance()));
        }

        if (!TextUtils.isEmpty(custDtlsList.getSalesmanName())) {
            edt_salesman.setText(custDtlsList.getSalesmanName().trim());
        }

        hideSpinner();
    }

    /**
     * Removes only the first space in the key before the lookup: " 12" becomes "12" and "A B C"
     * becomes "AB C". Callers pass only non-empty keys, because each call sits behind an isEmpty
     * check.
     */
    public String getHashMapValue(HashMap<String, String> hashMap, String key) {
        key = key.replaceFirst(" ", "");
        return hashMap.get(key);
    }
}
