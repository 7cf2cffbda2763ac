// Stand-in for Appnext native ads: there is no ad network here; only onError is ever called.
package com.appnext.nativeads;

import com.appnext.core.AppnextError;

public abstract class NativeAdListener {
    public void onAdLoaded(NativeAd nativeAd) {
    }

    public void onAdClicked(NativeAd nativeAd) {
    }

    public void onError(NativeAd nativeAd, AppnextError appnextError) {
    }

    public void adImpression(NativeAd nativeAd) {
    }
}
