// Stand-in for Google Mobile Ads (not served by any registry here): the error a failed load reports.
// There is no ad server here, so every load ends with noFill().
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /**
     * The SDK's code for a request that got no ad back.
     */
    private static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * Stand-in's own: the answer to every request, since no ad server is reachable from here.
     */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill: there is no ad server here.",
                "com.google.android.gms.ads");
    }

    /**
     * Stand-in's own: runs the failure report later on the main looper, as the SDK answers a load
     * asynchronously and never inside the load call.
     */
    public static void postFailure(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
