package com.example.collagemakereditor.Modal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers app-level choices in their own private preferences file.
 */
public class PreferenceClass {
    private static final String PREFERENCE_NAME = "APP_PREFERENCES";
    private static final String KEY_PERMISSION_ACTIVITY_ALLOW = "PERMISSION_ACTIVITY_ALLOW";

    private final SharedPreferences preferences;

    public PreferenceClass(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * False until Allow has been pressed on the permission screen.
     */
    public boolean getPermissionActivityAllow() {
        return preferences.getBoolean(KEY_PERMISSION_ACTIVITY_ALLOW, false);
    }

    public void setPermissionActivityAllow(boolean allow) {
        preferences.edit().putBoolean(KEY_PERMISSION_ACTIVITY_ALLOW, allow).apply();
    }
}
