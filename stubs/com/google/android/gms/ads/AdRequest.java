// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by any registry
// here): the request that each load takes. It carries nothing, as the app adds no targeting.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
