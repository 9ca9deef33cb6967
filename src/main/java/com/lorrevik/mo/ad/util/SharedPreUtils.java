/*
 * Thin wrapper over one private preferences file, reached through a lazily made single instance.
 * Each call looks the file up again through App.getContext(), so it works only after App.onCreate
 * has stored the context.
 */
package com.lorrevik.mo.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrevik.mo.ad.application.App;

/**
 * Reads and writes the app's own SharedPreferences.
 */
public class SharedPreUtils {

    private static final String SHARED_NAME = "mo_pref";
    private static SharedPreUtils sInstance;

    public static SharedPreUtils getInstance() {
        if (sInstance == null) {
            synchronized (SharedPreUtils.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreUtils();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background; the new value can be read from the same
        // preferences at once.
        prefs().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
