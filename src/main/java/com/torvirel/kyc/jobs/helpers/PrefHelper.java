/*
 * Wraps one private SharedPreferences file, kyc_prefs, for string and boolean settings. Writes use
 * apply, so the in-memory value changes at once and reaches disk in the background.
 */
package com.torvirel.kyc.jobs.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, such as the current customer's id, kept in SharedPreferences.
 */
public class PrefHelper {
    private static final String PREF_NAME = "kyc_prefs";
    private final SharedPreferences preferences;

    public PrefHelper(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        // Returns defaultValue when the key has never been stored.
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
