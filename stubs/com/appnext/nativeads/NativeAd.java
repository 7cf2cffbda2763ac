// Stand-in for Appnext's native ad: there is no ad network here. A load answers onError with an
// AppnextError, posted to the main thread; no ad ever loads, so the ad's contents are empty.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextError;

import java.util.ArrayList;

public class NativeAd {
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setPrivacyPolicyPosition(int position) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ignores the request, unlike the library's network load; the posted error arrives after
     * loadAd returns and is dropped when no listener is set.
     */
    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, new AppnextError());
                }
            }
        });
    }

    public void downloadAndDisplayImage(ImageView imageView, String url) {
    }

    public String getIconURL() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public void setMediaView(MediaView mediaView) {
    }

    public String getStoreRating() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    public void registerClickableViews(ArrayList<View> views) {
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }
}
