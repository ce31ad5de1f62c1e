/*
 * Collects whether the current customer owns houses and has a bank account, as one step of a
 * multi-screen form. On creation it loads the customer's KYC record under the "customerId"
 * preference, restores the radio choices and picker fields, then listens to two radio groups that
 * set mHouseOwned and mBankStatus to "Y" or "N" and show or hide the dependent fields. Tapping a
 * field rebuilds its label array from a master table and opens a picker that writes into that
 * field. Next runs isValid, then updateData writes the values back into the same record before
 * FamilyAssestsOwnershipLastFragment is opened.
 */
package com.torvirel.kyc.views.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.torvirel.kyc.App;
import com.torvirel.kyc.R;
import com.torvirel.kyc.jobs.database.tables.DatabaseHandler;
import com.torvirel.kyc.jobs.helpers.DialogsHelper;
import com.torvirel.kyc.jobs.helpers.ProcessData;
import com.torvirel.kyc.models.CustDtlsList;
import com.torvirel.kyc.views.activities.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pax.bat.common.helper.UIHelper;

// TODO: too much of code redundancy
public class FamilyAssestsOwnershipMiddleFragment extends BaseFragment implements View.OnClickListener{

    private RadioRealButtonGroup houseType;
    private RadioRealButtonGroup bankDetailsType;
    private EditText edtHowManyHouses, edtBankName, edtAccountType;
    /**
     * Each holds "Y", "N" or null; null means no choice was made or restored, and isValid rejects
     * that.
     */
    private String mHouseOwned, mBankStatus;
    private TextInputLayout til_no_houses, til_bank_name, til_account_type;
    private RadioRealButton radioAvailable, radioNotAvailable, radioYes, radioNo;
    /**
     * Label arrays for the three pickers; each stays null until its field is first tapped and is
     * rebuilt on every tap.
     */
    private CharSequence[] HowManyHouse,BankName,AccountType;
    private DatabaseHandler databaseHandler;
    /**
     * Loaded once in getDataFromLocal, then changed and saved by updateData, so values not shown
     * on this screen keep what was loaded.
     */
    private CustDtlsList custDtlsList;

    public FamilyAssestsOwnershipMiddleFragment() {
        // Required empty public constructor
    }

    public static FamilyAssestsOwnershipMiddleFragment newInstance() {
        FamilyAssestsOwnershipMiddleFragment fragment = new FamilyAssestsOwnershipMiddleFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_assests_ownership_middle,
                container, false);

        // Must be created before initView, because getDataFromLocal reads through it.
        databaseHandler = new DatabaseHandler(getActivity());
        Button btnNext = view.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The record is written and the next screen opened only when isValid passes.
                if (isValid()) {
                    updateData();
                    FamilyAssestsOwnershipLastFragment familyAssestsOwnershipLastFragment = FamilyAssestsOwnershipLastFragment.newInstance();
                    new UIHelper().launchFragment(getActivity().getSupportFragmentManager(), R.id.container, familyAssestsOwnershipLastFragment, "FamilyAssets", true, true);
                }
            }
        });

        initView(view);
        return view;
    }

    /**
     * Each picker field's text goes through ProcessData.getHashMapKey against the same master
     * table its picker draws labels from, so the value stored comes from that table's map, not the
     * raw text. When "No" was chosen, the fields were cleared, so the lookup gets empty text.
     */
    private void updateData() {

        custDtlsList.setDoesHeOwnsHouse(mHouseOwned);
        custDtlsList.setHowmanyHouses(ProcessData.getHashMapKey(databaseHandler.getNameAndCodeDataFromMaster("housed_master"),
                (edtHowManyHouses.getText().toString())));
        custDtlsList.setBankAccountDetails(mBankStatus);
        custDtlsList.setBankName(ProcessData.getHashMapKey(databaseHandler.getNameAndCodeDataFromMaster("bank_name_table"),
                (edtBankName.getText().toString())));
        custDtlsList.setAccountType(ProcessData.getHashMapKey(databaseHandler.getNameAndCodeDataFromMaster("account_type_table"),
                (edtAccountType.getText().toString())));

        // Saved under the same customerId key the record was read with in getDataFromLocal.
        databaseHandler.updateKYCDetails(custDtlsList, App.getPrefHelperInstance().getString("customerId", ""));
    }

    private void initView(View view) {

        setHasOptionsMenu(true);
        ((MainActivity) getActivity()).showActionBar();
        ((MainActivity) getActivity()).setActionbarTitle(getResources().getString(R.string.other_details));

        // One font from the app assets, applied to all four radio buttons.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Philosopher-Regular.ttf");

        houseType = view.findViewById(R.id.radioGroupHouse);
        bankDetailsType = view.findViewById(R.id.radioGroupBank);

        radioYes = view.findViewById(R.id.radioYes);
        radioNo = view.findViewById(R.id.radioNo);

        radioAvailable = view.findViewById(R.id.radioAvailable);
        radioNotAvailable = view.findViewById(R.id.radioNotAvailable);

        radioYes.setTypeface(font);
        radioNo.setTypeface(font);
        radioAvailable.setTypeface(font);
        radioNotAvailable.setTypeface(font);

        til_no_houses = view.findViewById(R.id.til_no_houses);
        til_bank_name = view.findViewById(R.id.til_bank_name);
        til_account_type = view.findViewById(R.id.til_account_type);

        edtHowManyHouses = view.findViewById(R.id.edt_no_houses);
        edtBankName = view.findViewById(R.id.edt_bank_name);
        edtAccountType = view.findViewById(R.id.edt_account_type);

        // These fields act as buttons; a tap reaches onClick below, which opens a picker.
        edtHowManyHouses.setOnClickListener(this);
        edtAccountType.setOnClickListener(this);
        edtBankName.setOnClickListener(this);

        // Must run after every findViewById above, since it sets tints, visibility and text on
        // those views.
        getDataFromLocal();

        // The tapped button turns primary and its partner grey, so the tint shows the choice.
        // Choosing No also hides the house count and clears it, so an earlier count is not saved.
        houseType.setOnClickedButtonListener(new RadioRealButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(RadioRealButton button, int position) {
                switch (button.getId()) {

                    case R.id.radioYes:
                        mHouseOwned = "Y";
                        button.setDrawableTint(getResources().getColor(R.color.colorPrimary));
                        radioNo.setDrawableTint(getResources().getColor(R.color.grey));
                        til_no_houses.setVisibility(View.VISIBLE);

                        break;

                    case R.id.radioNo:

                        mHouseOwned = "N";

                        button.setDrawableTint(getResources().getColor(R.color.colorPrimary));
                        radioYes.setDrawableTint(getResources().getColor(R.color.grey));
                        til_no_houses.setVisibility(View.GONE);
                        edtHowManyHouses.setText("");

                        break;
                }

            }


        });

        // Same pattern for the bank group, except "not available" hides and clears both the bank
        // name and the account type.
        bankDetailsType.setOnClickedButtonListener(new RadioRealButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(RadioRealButton button, int position) {
                switch (button.getId()) {

                    case R.id.radioAvailable:
                        mBankStatus = "Y";
                        button.setDrawableTint(getResources().getColor(R.color.colorPrimary));
                        radioNotAvailable.setDrawableTint(getResources().getColor(R.color.grey));
                        til_account_type.setVisibility(View.VISIBLE);
                        til_bank_name.setVisibility(View.VISIBLE);

                        break;
                    case R.id.radioNotAvailable:
                        mBankStatus = "N";
                        button.setDrawableTint(getResources().getColor(R.color.colorPrimary));
                        radioAvailable.setDrawableTint(getResources().getColor(R.color.grey));
                        til_account_type.setVisibility(View.GONE);
                        til_bank_name.setVisibility(View.GONE);

                        edtBankName.setText("");
                        edtAccountType.setText("");
                        break;
                }

            }


        });

    }

    /**
     * Saved ownership is accepted as "Y"/"1" or "N"/"0" ignoring case, but bank status only as
     * "Y"/"N". Any other value leaves the choice null, so isValid asks for it. Saved codes become
     * labels through ProcessData.getHashMapValue on the matching master table.
     */
    private void getDataFromLocal() {
        custDtlsList = databaseHandler.getKYCDetails(App.getPrefHelperInstance().getString("customerId", ""));

        if (!TextUtils.isEmpty(custDtlsList.getDoesHeOwnsHouse())) {
            if (custDtlsList.getDoesHeOwnsHouse().equalsIgnoreCase("Y") || custDtlsList.getDoesHeOwnsHouse().equalsIgnoreCase("1")) {
                mHouseOwned = "Y";
                radioYes.setDrawableTint(getResources().getColor(R.color.colorPrimary));
                radioNo.setDrawableTint(getResources().getColor(R.color.grey));
                til_no_houses.setVisibility(View.VISIBLE);
            }
            else if (custDtlsList.getDoesHeOwnsHouse().equalsIgnoreCase("N") || custDtlsList.getDoesHeOwnsHouse().equalsIgnoreCase("0")) {
                mHouseOwned = "N";
                radioNo.setDrawableTint(getResources().getColor(R.color.colorPrimary));
                radioYes.setDrawableTint(getResources().getColor(R.color.grey));
                til_no_houses.setVisibility(View.GONE);
                edtHowManyHouses.setText("");
            }
        }
        // Runs after the ownership branch and fills the count whenever a saved code exists,
        // whatever the ownership flag is.
        if (!TextUtils.isEmpty(custDtlsList.getHowmanyHouses())) {
            edtHowManyHouses.setText(ProcessData.getHashMapValue(databaseHandler.getNameAndCodeDataFromMaster("housed_master"),
                    (custDtlsList.getHowmanyHouses())));
        }
        if (!TextUtils.isEmpty(custDtlsList.getBankAccountDetails())) {
            if (custDtlsList.getBankAccountDetails().equalsIgnoreCase("Y")) {
                mBankStatus = "Y";
                radioAvailable.setDrawableTint(getResources().getColor(R.color.colorPrimary));
                radioNotAvailable.setDrawableTint(getResources().getColor(R.color.grey));
                til_account_type.setVisibility(View.VISIBLE);
                til_bank_name.setVisibility(View.VISIBLE);

            } else if (custDtlsList.getBankAccountDetails().equalsIgnoreCase("N")) {
                mBankStatus = "N";
                radioNotAvailable.setDrawableTint(getResources().getColor(R.color.colorPrimary));
                radioAvailable.setDrawableTint(getResources().getColor(R.color.grey));
                til_account_type.setVisibility(View.GONE);
                til_bank_name.setVisibility(View.GONE);

                edtBankName.setText("");
                edtAccountType.setText("");
            }
        }
        if (!TextUtils.isEmpty(custDtlsList.getBankName())) {
            edtBankName.setText(ProcessData.getHashMapValue(databaseHandler.getNameAndCodeDataFromMaster("bank_name_table"),
                    (custDtlsList.getBankName())));

        }
        if (!TextUtils.isEmpty(custDtlsList.getAccountType())) {
            edtAccountType.setText(ProcessData.getHashMapValue(databaseHandler.getNameAndCodeDataFromMaster("account_type_table"),
                    (custDtlsList.getAccountType())));

        }
    }

    /**
     * Each tap rebuilds the label array from its master table just before showing the picker, so
     * the list matches the table at that moment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edt_no_houses:
                getNoOfHouses();
                new DialogsHelper().showPicker(getActivity(), edtHowManyHouses, HowManyHouse, "Select How Many House");
                break;
            case R.id.edt_bank_name:
                getBankName();
                new DialogsHelper().showPicker(getActivity(), edtBankName, BankName, "Select Bank");

                break;
            case R.id.edt_account_type:
                getAccountType();
                new DialogsHelper().showPicker(getActivity(), edtAccountType, AccountType, "Select Account Type");
                break;
        }
    }

    /**
     * Copies the map's values in key-set order; a HashMap has no sorted order, so picker order
     * follows the map's iteration. Example: a map of three codes gives a three-label array. If an
     * IOException occurs, only a log line is written and the array keeps its previous value, null
     * on the first tap.
     */
    private void getNoOfHouses(){
        try {
            HashMap<String, String> nameCodeMap = DatabaseHandler.getDatabaseHelperInstance(getActivity()).getNameAndCodeDataFromMaster("housed_master");
            List<String> keyset = new ArrayList<String>(nameCodeMap.keySet());

            HowManyHouse = new CharSequence[keyset.size()];
            for (int i = 0; i < keyset.size(); i++) {
                System.out.println("VALUES TEXT----" + nameCodeMap.get(keyset.get(i)));
                HowManyHouse[i] = nameCodeMap.get(keyset.get(i));
            }
        } catch (IOException e) {
            Log.e("Alert", "Unable to read data form database, Please redownload master data.");
        }
    }

    /**
     * Same as getNoOfHouses, reading the account type master table.
     */
    private void getAccountType(){
        try {
            HashMap<String, String> nameCodeMap = DatabaseHandler.getDatabaseHelperInstance(getActivity()).getNameAndCodeDataFromMaster("account_type_table");
            List<String> keyset = new ArrayList<String>(nameCodeMap.keySet());

            AccountType = new CharSequence[keyset.size()];
            for (int i = 0; i < keyset.size(); i++) {
                System.out.println("VALUES TEXT----" + nameCodeMap.get(keyset.get(i)));
                AccountType[i] = nameCodeMap.get(keyset.get(i));
            }
        } catch (IOException e) {
            Log.e("Alert", "Unable to read data form database, Please redownload master data.");
        }
    }

    /**
     * Same as getNoOfHouses, reading the bank name master table.
     */
    private void getBankName(){
        try {
            HashMap<String, String> nameCodeMap = DatabaseHandler.getDatabaseHelperInstance(getActivity()).getNameAndCodeDataFromMaster("bank_name_table");
            List<String> keyset = new ArrayList<String>(nameCodeMap.keySet());

            BankName = new CharSequence[keyset.size()];
            for (int i = 0; i < keyset.size(); i++) {
                System.out.println("VALUES TEXT----" + nameCodeMap.get(keyset.get(i)));
                BankName[i] = nameCodeMap.get(keyset.get(i));
            }
        } catch (IOException e) {
            Log.e("Alert", "Unable to read data form database, Please redownload master data.");
        }
    }

    /**
     * Checks house details, then bank details, and shows at most one snackbar per call. Example:
     * ownership "Y" with an empty count shows the count error and returns false without looking at
     * the bank section.
     */
    public boolean isValid() {
        boolean ret = true;
        if (TextUtils.isEmpty(mHouseOwned)) {
            ret = false;
            new UIHelper().createSnackbar(getView(), getResources().getDimension(R.dimen.text_size_medium),
                    getString(R.string.err_required_house_owned)).show();
        }
        else if(mHouseOwned.equalsIgnoreCase("Y")) {
            // A false result from emptyFieldValidation counts as a missing count; with "N" the
            // count is not checked.
            if(!new UIHelper().emptyFieldValidation(getActivity(), edtHowManyHouses)){
                ret = false;
                new UIHelper().createSnackbar(getView(), getResources().getDimension(R.dimen.text_size_medium),
                        getString(R.string.err_required_no_houses)).show();
            }
        }
        // Bank details are checked only once the house details are valid
        if (!ret) {
            return ret;
        }
        // A blank bank status fails on its own; the name and account type are checked only for
        // "Y".
        if (TextUtils.isEmpty(mBankStatus)){
            ret= false;
            new UIHelper().createSnackbar(getView(), getResources().getDimension(R.dimen.text_size_medium),
                    getString(R.string.err_required_bank_avail)).show();
        }
        else if(mBankStatus.equalsIgnoreCase("Y")) {
            if(!new UIHelper().emptyFieldValidation(getActivity(), edtBankName)){
                ret = false;
                new UIHelper().createSnackbar(getView(), getResources().getDimension(R.dimen.text_size_medium),
                        getString(R.string.err_required_bank_name)).show();
            }
            else if(!new UIHelper().emptyFieldValidation(getActivity(), edtAccountType)){
                ret = false;
                new UIHelper().createSnackbar(getView(), getResources().getDimension(R.dimen.text_size_medium),
                        getString(R.string.err_required_account_type)).show();
            }
        }

        return ret;
    }
}
