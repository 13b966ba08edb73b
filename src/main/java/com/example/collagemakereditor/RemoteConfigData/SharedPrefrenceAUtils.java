/*
 * Stores and reads string and boolean values in one private SharedPreferences file named by
 * PREFRENCE_NAME, opening it through the given Context on each call, so a value saved under a key
 * is returned by the matching getter for that key.
 */
package com.example.collagemakereditor.RemoteConfigData;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefrenceAUtils {
    public static final String PREFRENCE_NAME = "PREFS_NAME";

    public static void saveString(Context con, String key, String value) {
        SharedPreferences.Editor e = con.getSharedPreferences(PREFRENCE_NAME, Context.MODE_PRIVATE).edit();
        e.putString(key, value);
        // apply writes to disk in the background but updates the in-memory values at once, so an
        // immediate getString or getBoolean already sees the new value.
        e.apply();
    }

    public  static String getString(Context con, String key) {
        // A key never saved yields an empty string rather than null.
        return con.getSharedPreferences(PREFRENCE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveBoolean(Context con, String key, boolean value) {
        SharedPreferences.Editor e = con.getSharedPreferences(PREFRENCE_NAME, Context.MODE_PRIVATE).edit();
        e.putBoolean(key, value);
        e.apply();
    }

    public  static boolean getBoolean(Context con, String key) {
        // A key never saved reads as true, so flags default to on.
        return con.getSharedPreferences(PREFRENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, true);
    }

}
