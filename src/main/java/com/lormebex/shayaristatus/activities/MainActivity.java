/*
 * Hosts four fragment tabs in a ViewPager and runs an interstitial ad on back navigation. onCreate
 * requests the ad before it sets up the toolbar and the pager. The adapter keeps parallel lists of
 * titles and fragments, and the tab layout reads its titles from the adapter. On back, the default
 * handling runs, and then showInterstitial either shows the loaded ad or returns to StartActivity.
 * Closing the ad also returns to StartActivity and requests the next ad.
 */
package com.lormebex.shayaristatus.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lormebex.shayaristatus.R;
import com.lormebex.shayaristatus.databinding.ActivityMainBinding;
import com.lormebex.shayaristatus.fragments.CoolFragment;
import com.lormebex.shayaristatus.fragments.GodFragment;
import com.lormebex.shayaristatus.fragments.LoveFragment;
import com.lormebex.shayaristatus.fragments.NaturalFragment;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    ActivityMainBinding mainBinding;
    InterstitialAd mInterstitialAd;

    /**
     * Kept as a field so the listener can reuse the same request for every reload.
     */
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        initAds();

        setSupportActionBar(mainBinding.activityMainToolbar);

        setViewPager();
    }

    private void setViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab position follows call order, 0 to 3, and each title is paired with the fragment
        // passed beside it, e.g. the Hindi tab shows LoveFragment.
        adapter.addFragment("Hindi", new LoveFragment());
        adapter.addFragment("English", new NaturalFragment());
        adapter.addFragment("Gujarati", new CoolFragment());
        adapter.addFragment("All", new GodFragment());

        // With four pages, an offscreen limit of 3 keeps every tab's fragment alive whichever page
        // is shown.
        mainBinding.activityMainContainer.setOffscreenPageLimit(3);
        mainBinding.activityMainContainer.setAdapter(adapter);
        mainBinding.activityMainTabLayout.setupWithViewPager(mainBinding.activityMainContainer);
    }

    /**
     * The default back handling runs first. After that, either the loaded ad is shown or the
     * StartActivity below is brought back at once, never a second copy of it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitial();
    }

    private void showInterstitial() {
        // The null check covers a call made before initAds has created the ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startActivity(new Intent(getApplicationContext(), StartActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    /**
     * When the ad closes, StartActivity is brought back and another ad is requested. A failed load
     * retries at once with the same request, with no limit on retries.
     */
    public void initAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full));

        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                mInterstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mInterstitialAd.loadAd(adRequest);
            }
        });
    }

    /**
     * The two lists line up by position only because addFragment appends to both together; getItem
     * and getPageTitle throw IndexOutOfBoundsException for any position at or past getCount().
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> fragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }

        void addFragment(String title, Fragment fragment) {
            fragmentList.add(fragment);
            fragmentTitleList.add(title);
        }
    }
}
