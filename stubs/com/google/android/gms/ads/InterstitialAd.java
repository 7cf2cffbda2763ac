// Stand-in for Google Mobile Ads' interstitial: there is no ad network here. An interstitial never
// fills and never calls its listener back (the app reloads at once on a failure, so an answered
// failure would loop).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Always false; the library's turns true after a successful load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
