package com.torvirel.kyc;

import static com.torvirel.kyc.KycTestSupport.customer;

import android.support.v7.widget.RecyclerView;

import com.torvirel.kyc.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric: MainActivity launched with an enquiry list of two customers,
 * printing what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = KycTestSupport.launch(customer("C1001", "Ramesh Kumar", "9876543210"),
                customer("C1002", "Suresh Patel", "8765432109"));
        System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
        for (String row : KycTestSupport.rows((RecyclerView) activity.findViewById(R.id.list_enquiry))) {
            System.out.println(row);
        }
    }
}
