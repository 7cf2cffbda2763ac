/*
 * Robolectric tests of StartActivity's launch screen: the banner request, the failed native ad's
 * toast and title, the blinking badges, the store links behind each tile and button, and the
 * storage-permission gate in front of MainActivity. Each test builds a fresh activity with
 * launch() and reads what it started from the ShadowActivity queue, one intent per
 * getNextStartedActivity call. Banner requests are counted by the BannerRequests shadow, whose
 * static count lives across tests, so the test that reads it zeroes it first.
 */
package com.lormebex.shayaristatus.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lormebex.shayaristatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric only shadows classes outside the Android framework when their package is
 * instrumented, so without instrumentedPackages the BannerRequests shadow would never replace
 * AdView.loadAd.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartActivityTest.BannerRequests.class, instrumentedPackages = "com.google.android.gms.ads")
public class StartActivityTest {

    /** Counts the banner requests the app makes. */
    @Implements(AdView.class)
    public static class BannerRequests extends ShadowViewGroup {
        /**
         * Static because Robolectric makes one shadow per AdView, so a per-instance count could
         * not total requests across launches.
         */
        static int count;

        /**
         * Replaces AdView.loadAd outright, so the stub's empty body never runs under these tests.
         */
        @Implementation
        protected void loadAd(AdRequest adRequest) {
            count++;
        }
    }

    private static final int STORE_FLAGS = Intent.FLAG_ACTIVITY_NO_HISTORY
            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

    /**
     * setup() drives create, start, post-create, resume and visible, so the layout is attached and
     * shown when the activity is returned.
     */
    private StartActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    private static void assertStoreLink(String link, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
        // Masking lets other flags ride along: an intent with NEW_TASK plus the three store flags
        // still passes, but one missing NO_HISTORY fails.
        assertEquals(STORE_FLAGS, intent.getFlags() & STORE_FLAGS);
    }

    @Test
    public void launchScreenRequestsTheBannerOnlyWithANetworkShowsTheNativeErrorAndBlinksTheBadges() {
        BannerRequests.count = 0;
        StartActivity activity = launch();

        assertTrue(activity.findViewById(R.id.start).isShown());
        // Exactly one request per launch with a network.
        assertEquals(1, BannerRequests.count);
        // The NativeAd stub always answers onError, so this toast and title are what a failed
        // native load leaves on screen.
        assertEquals("Error loading ads", ShadowToast.getTextOfLatestToast());
        assertEquals("Sponsored", ((TextView) activity.findViewById(R.id.na_title)).getText().toString());
        int[] badges = {R.id.ne1, R.id.ne2, R.id.ne3, R.id.ne4, R.id.ne5, R.id.ne6, R.id.ne7, R.id.ne8};
        // assertSame checks that all eight badges share this one Animation object, not merely
        // equal ones.
        Animation blink = activity.findViewById(R.id.ne1).getAnimation();
        assertEquals(Animation.INFINITE, blink.getRepeatCount());
        for (int badge : badges) {
            assertSame(blink, activity.findViewById(badge).getAnimation());
        }

        ImagePreviewActivityTest.disconnect();
        launch();
        // Still 1 after a second launch: without a network no further banner is requested.
        assertEquals(1, BannerRequests.count);
    }

    @Test
    public void eachTileOpensItsOwnStoreLink() {
        StartActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        int[] tiles = {R.id.ad1, R.id.ad2, R.id.ad3, R.id.ad4, R.id.ad5, R.id.ad6, R.id.ad7, R.id.ad8};
        String[] links = {"com.example.morningshayari", "com.example.songplayer",
                "com.example.video.statusvideo", "com.example.latestallstatus", "com.example.god.aarti",
                "com.example.statusmaker", "com.example.wallpaper", "com.example.flagtext.indian.imageframing"};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click's intent is
            // checked on its own in tile order.
            assertStoreLink("market://details?id=" + links[i], shadow.getNextStartedActivity());
        }
    }

    @Test
    public void rateOpensThisAppAndMoreThePublisher() {
        StartActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.rate).performClick();
        assertStoreLink("market://details?id=com.lormebex.shayaristatus", shadow.getNextStartedActivity());
        activity.findViewById(R.id.more).performClick();
        assertStoreLink("market://search?q=pub:Example Studio", shadow.getNextStartedActivity());
    }

    @Test
    public void startAsksForStorageWhileDeniedAndOpensMainOnceGranted() {
        StartActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        View start = activity.findViewById(R.id.start);

        start.performClick();
        // While the permission is denied, the click only requests it, with request code 123.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The system's permission prompt is all that starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        // Null proves MainActivity did not start alongside the prompt.
        assertNull(shadow.getNextStartedActivity());

        // Granting through the application's shadow makes the next click find the permission held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
