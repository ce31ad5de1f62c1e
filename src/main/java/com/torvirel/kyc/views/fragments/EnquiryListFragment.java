/*
 * Lists enquiry records and opens the customer flow for the one the user taps. newInstance packs
 * the records into the arguments bundle as a parcelable list, and initView reads them back and
 * hands the same list to EnquiryListAdapter. A row click saves that record to the local database,
 * resets the cached selection preferences, stores the customerId that AvailableDetailsFragment
 * later reads, and shows WelcomeMessageFragment.
 */
package com.torvirel.kyc.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvirel.kyc.App;
import com.torvirel.kyc.R;
import com.torvirel.kyc.jobs.database.tables.DatabaseHandler;
import com.torvirel.kyc.models.CustDtlsList;
import com.torvirel.kyc.views.activities.MainActivity;
import com.torvirel.kyc.views.adapters.EnquiryListAdapter;

import java.util.ArrayList;

import pax.bat.common.adapters.GenericAdapter;
import pax.bat.common.helper.UIHelper;

public class EnquiryListFragment extends BaseFragment implements GenericAdapter.OnViewHolderClick {
    private DatabaseHandler databaseHandler;
    private RecyclerView list_enquiry;
    private EnquiryListAdapter enquiryListAdapter;
    private ArrayList<CustDtlsList> custDtlsLists;

    /**
     * Use this factory instead of the empty constructor, because initView reads the list from the
     * arguments and fails when none were set.
     */
    public static EnquiryListFragment newInstance(ArrayList<CustDtlsList> getKYCResponse) {
        EnquiryListFragment enquiryListFragment = new EnquiryListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("getKYCResponse", getKYCResponse);
        enquiryListFragment.setArguments(args);
        return enquiryListFragment;
    }

    public EnquiryListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_enquiry, container, false);

        initView(view);
        return view;
    }

    private void initView(View view) {
        setHasOptionsMenu(true);
        ((MainActivity) getActivity()).showActionBar();
        ((MainActivity) getActivity()).setActionbarTitle(getResources().getString(R.string.enquiry));

        databaseHandler = new DatabaseHandler(getActivity());
        custDtlsLists = new ArrayList<>();
        // The list from the bundle replaces the empty list created just above, so that first list
        // is never used.
        custDtlsLists = getArguments().getParcelableArrayList("getKYCResponse");
        list_enquiry = view.findViewById(R.id.list_enquiry);
        list_enquiry.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        list_enquiry.setLayoutManager(mLayoutManager);
        enquiryListAdapter = new EnquiryListAdapter(getContext());
        enquiryListAdapter.setClickListener(this);
        // This undoes the setHasOptionsMenu(true) at the start of initView, so the fragment ends
        // with no options menu.
        setHasOptionsMenu(false);
        // The adapter gets the same list object that onClick indexes, so a row's position picks
        // the matching record.
        enquiryListAdapter.setList(custDtlsLists);
        list_enquiry.setAdapter(enquiryListAdapter);
    }

    @Override
    public void onClick(View view, int position) {
        // Store the chosen customer and reset the cached selections before opening it
        databaseHandler.saveCustomersDetails(custDtlsLists.get(position));
        App.getPrefHelperInstance().putString("imp_own_list", "");
        App.getPrefHelperInstance().putString("imp_CROP_list", "");
        App.getPrefHelperInstance().putString("imp_int_list", "");
        App.getPrefHelperInstance().putString("imp_tracapp_list", "");
        // Clears the mobile verification flag so that it does not carry over from a previously
        // selected customer.
        App.getPrefHelperInstance().putBoolean("mobileVerify", false);
        // This preference is the key AvailableDetailsFragment uses to load the customer's saved
        // details.
        App.getPrefHelperInstance().putString("customerId",
                custDtlsLists.get(position).getCustomerID());
        WelcomeMessageFragment welcomeMessageFragment = WelcomeMessageFragment.newInstance();
        new UIHelper()
                .launchFragment(getActivity().getSupportFragmentManager(),
                        R.id.container, welcomeMessageFragment, "Authenticate", true, true);
    }
}
