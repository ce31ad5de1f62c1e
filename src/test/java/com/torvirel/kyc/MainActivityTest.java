/*
 * Launches MainActivity with two customers in its intent and checks two things: the action bar
 * carries the enquiry title, and the enquiry list shows one row per customer in intent order.
 */
package com.torvirel.kyc;

import static com.torvirel.kyc.KycTestSupport.customer;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.torvirel.kyc.views.activities.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheCustomersOfItsIntentInTheEnquiryList() {
        MainActivity activity = KycTestSupport.launch(customer("C1", "Ramesh Kumar", "9876543210"),
                customer("C2", "Suresh Patel", "8765432109"));

        assertEquals(activity.getString(R.string.enquiry), activity.getSupportActionBar().getTitle());
        // Each expected string is one row's non-empty texts joined by " | ", name then mobile, so
        // the customer ID is not among the texts a row shows.
        assertEquals(Arrays.asList("Ramesh Kumar | 9876543210", "Suresh Patel | 8765432109"),
                KycTestSupport.rows((RecyclerView) activity.findViewById(R.id.list_enquiry)));
    }
}
