// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common). The real one is on Maven
// Central, but it would need the google-services resources and a pom change; the app only needs
// initializeApp to make the default app that Remote Config runs under.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Makes the default app on the first call; later calls return that same app.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }
}
