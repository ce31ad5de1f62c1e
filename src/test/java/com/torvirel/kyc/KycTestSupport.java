package com.torvirel.kyc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvirel.kyc.models.CustDtlsList;
import com.torvirel.kyc.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Launches the app as its launcher does, and reads what its lists show. */
public class KycTestSupport {

    public static CustDtlsList customer(String id, String name, String mobile) {
        CustDtlsList customer = new CustDtlsList();
        customer.setCustomerID(id);
        customer.setCustomerName(name);
        customer.setMobileNumber(mobile);
        return customer;
    }

    /** Background tasks run as soon as they start, their results on the next idle. */
    public static MainActivity launch(CustDtlsList... customers) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putParcelableArrayListExtra("getKYCResponse", new ArrayList<>(Arrays.asList(customers)));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shown in MainActivity's container. */
    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static void tap(MainActivity activity, int viewId) {
        current(activity).getView().findViewById(viewId).performClick();
        idle();
    }

    /** Taps the row at position in the enquiry list. */
    public static void pick(MainActivity activity, int position) {
        layOut((RecyclerView) current(activity).getView().findViewById(R.id.list_enquiry))
                .getChildAt(position).performClick();
        idle();
    }

    /** Lays the list out, so that it holds a view for each row. */
    public static RecyclerView layOut(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Lays the list out and gives the texts of each row it shows, joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (!(view instanceof ViewGroup)) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = texts(group.getChildAt(i));
            if (!text.isEmpty()) {
                texts.append(texts.length() == 0 ? "" : " | ").append(text);
            }
        }
        return texts.toString();
    }
}
