/*
 * Creates one PrefHelper when the Application starts and exposes it statically; anything reading
 * it before onCreate gets null.
 */
package com.torvirel.kyc;

import android.app.Application;

import com.torvirel.kyc.jobs.helpers.PrefHelper;

public class App extends Application {
    private static PrefHelper prefHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        prefHelper = new PrefHelper(this);
    }

    public static PrefHelper getPrefHelperInstance() {
        return prefHelper;
    }
}
