package com.example.collagemakereditor.RemoteConfigData;

import android.content.Context;

/**
 * Holds the application context for code that has no activity at hand. CollageApplication sets it
 * in onCreate, so it is null only before the application has started.
 */
public class Singleton {
    private static Context applicationContext;

    public static Context getApplicationContextSingleton() {
        return applicationContext;
    }

    public static void setApplicationContextSingleton(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
