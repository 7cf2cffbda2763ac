package com.lormebex.shayaristatus.activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lormebex.shayaristatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    @Test
    public void launchShowsTheStartLayout() {
        StartActivity activity = launch();

        assertTrue(activity.findViewById(R.id.start).isShown());
        assertTrue(activity.findViewById(R.id.na_view).isShown());
        assertTrue(activity.findViewById(R.id.ad8).isShown());
    }
}
