/*
 * Runs the launch screen. In onCreate it loads a banner ad when a network is up, prepares an
 * interstitial through initAds, fills a native ad panel once Appnext reports a load, and wires the
 * start, rate and more buttons plus eight promoted app tiles. The start button passes a storage
 * permission gate and then calls showInterstitial, which either shows a loaded interstitial or
 * opens MainActivity at once; when a shown interstitial is closed, its listener opens MainActivity
 * and reloads. mInterstitialAd and adRequest are shared by initAds, its listener and
 * showInterstitial, so initAds must run before the start button can be pressed.
 */
package com.lormebex.shayaristatus.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lormebex.shayaristatus.R;

import java.util.ArrayList;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Appnext native ad; the listener set in onCreate copies its content into the panel views once
     * a load succeeds.
     */
    private NativeAd nativeAd;
    private NativeAdView nativeAdView;
    private TextView textView, rating, description;
    private Button button;
    private ImageView imageView;
    private MediaView mediaView;
    /**
     * Views handed to nativeAd.registerClickableViews in onAdLoaded, namely the install button and
     * the media view; filled in onCreate before the ad load is started.
     */
    private ArrayList<View> viewArrayList;
    ImageView rate, start, more;
    /**
     * Created in initAds and read by showInterstitial and by its own listener, which reloads it
     * after each close or failed load.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Request reused for every interstitial reload; the banner in onCreate builds its own local
     * request instead of this one.
     */
    AdRequest adRequest;

    /**
     * initAds runs right after setContentView, so the interstitial starts loading before any click
     * can reach showInterstitial. The banner is requested only when isNetwork reports a connected
     * network; offline it is left unloaded.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        initAds();
        if (isNetwork()) {
            AdView mAdView = findViewById(R.id.adView01);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }
        rate = findViewById(R.id.rate);
        start = findViewById(R.id.start);
        more = findViewById(R.id.more);
        // All panel views must be looked up before loadAd below, because onAdLoaded writes into
        // them.
        nativeAdView = findViewById(R.id.na_view);
        imageView = findViewById(R.id.na_icon);
        textView = findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        button = findViewById(R.id.install);
        rating = findViewById(R.id.rating);
        description = findViewById(R.id.description);

        viewArrayList = new ArrayList<>();
        viewArrayList.add(button);
        viewArrayList.add(mediaView);
        nativeAd = new NativeAd(StartActivity.this, "YOUR_APPNEXT_PLACEMENT_ID");
        nativeAd.setPrivacyPolicyColor(1);
        nativeAd.setPrivacyPolicyPosition(2);
        // On load, the icon, title, media, store rating and description are copied into the panel,
        // then the clickable views and the panel itself are registered with the ad. On error only
        // a short toast appears and the panel is left unfilled.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                super.onAdLoaded(nativeAd);
                nativeAd.downloadAndDisplayImage(imageView, nativeAd.getIconURL());
                textView.setText(nativeAd.getAdTitle());
                nativeAd.setMediaView(mediaView);
                rating.setText(nativeAd.getStoreRating());
                description.setText(nativeAd.getAdDescription());
                nativeAd.registerClickableViews(viewArrayList);
                nativeAd.setNativeAdView(nativeAdView);
            }

            @Override
            public void onAdClicked(NativeAd nativeAd) {
                super.onAdClicked(nativeAd);
            }

            @Override
            public void onError(NativeAd nativeAd, AppnextError appnextError) {
                super.onError(nativeAd, appnextError);
                Toast.makeText(getApplicationContext(), "Error loading ads", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void adImpression(NativeAd nativeAd) {
                super.adImpression(nativeAd);
            }
        });
        nativeAd.loadAd(
                new NativeAdRequest()
                        .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                        .setCreativeType(NativeAdRequest.CreativeType.ALL)
                        .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                        .setVideoQuality(NativeAdRequest.VideoQuality.LOW)
        );
        // A single Animation instance is started on all eight ne views, so they run in step.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinkanimation);

        // The eight promoted tiles share this activity as their listener; onClick picks the store
        // link by view id.
        findViewById(R.id.ad1).setOnClickListener(this);
        findViewById(R.id.ad2).setOnClickListener(this);
        findViewById(R.id.ad3).setOnClickListener(this);
        findViewById(R.id.ad4).setOnClickListener(this);
        findViewById(R.id.ad5).setOnClickListener(this);
        findViewById(R.id.ad6).setOnClickListener(this);
        findViewById(R.id.ad7).setOnClickListener(this);
        findViewById(R.id.ad8).setOnClickListener(this);
        findViewById(R.id.ne1).startAnimation(animation);
        findViewById(R.id.ne2).startAnimation(animation);
        findViewById(R.id.ne3).startAnimation(animation);
        findViewById(R.id.ne4).startAnimation(animation);
        findViewById(R.id.ne5).startAnimation(animation);
        findViewById(R.id.ne6).startAnimation(animation);
        findViewById(R.id.ne7).startAnimation(animation);
        findViewById(R.id.ne8).startAnimation(animation);


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Below API 23 there are no runtime permissions, so the gate is skipped. From 23
                // on, the request fires only when neither read nor write storage is granted. For
                // example, read granted but write denied passes straight to showInterstitial. The
                // request carries only the write permission with code 123, and this click then
                // ends without opening anything.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheck = ContextCompat.checkSelfPermission(StartActivity.this,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (ContextCompat.checkSelfPermission(StartActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                        return;
                    }
                }
                showInterstitial();
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a store search by publisher through the market scheme, with the same flags
                // as storeLink.
                Uri uri = Uri.parse("market://search?q=pub:" + "Example Studio");
                Intent ie = new Intent(Intent.ACTION_VIEW, uri);
                ie.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(ie);
            }

        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details URI is built from this app's own package name, so the rating page
                // follows whatever package the build has.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent go = new Intent(Intent.ACTION_VIEW, uri);
                go.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(go);
            }

        });
    }

    /**
     * Maps each of the eight tile ids to a fixed store details URI; any other id falls through and
     * nothing happens. The start, more and rate buttons have their own listeners and never reach
     * this switch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad1:
                storeLink("market://details?id=com.example.morningshayari");
                break;
            case R.id.ad2:
                storeLink("market://details?id=com.example.songplayer");
                break;
            case R.id.ad3:
                storeLink("market://details?id=com.example.video.statusvideo");
                break;
            case R.id.ad4:
                storeLink("market://details?id=com.example.latestallstatus");
                break;
            case R.id.ad5:
                storeLink("market://details?id=com.example.god.aarti");
                break;
            case R.id.ad6:
                storeLink("market://details?id=com.example.statusmaker");
                break;
            case R.id.ad7:
                storeLink("market://details?id=com.example.wallpaper");
                break;
            case R.id.ad8:
                storeLink("market://details?id=com.example.flagtext.indian.imageframing");
                break;
        }
    }

    /**
     * Opens the given URI with ACTION_VIEW. NO_HISTORY keeps the opened screen off the back stack
     * once the user leaves it, and NEW_DOCUMENT together with MULTIPLE_TASK starts it in a new
     * task on each call. If no installed app handles the URI, startActivity throws.
     */
    public void storeLink(String link) {
        Uri uri = Uri.parse(link);
        Intent ie = new Intent(Intent.ACTION_VIEW, uri);
        ie.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(ie);
    }

    /**
     * True only when an active network exists and reports itself both available and connected.
     * With no active network getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected());
    }

    /**
     * If the interstitial has finished loading, it is shown and MainActivity opens later from
     * onAdClosed. Otherwise, for example while it is still loading or after a failed load,
     * MainActivity opens at once, so the start button always leads on.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
    }

    /**
     * The ad unit id comes from the full string resource. After a close, the listener opens
     * MainActivity and reloads with the shared adRequest so that the next start tap can show a
     * fresh ad. After a failed load it retries at once with the same request, and does so again on
     * each further failure.
     */
    public void initAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                mInterstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mInterstitialAd.loadAd(adRequest);
            }
        });

    }
}
