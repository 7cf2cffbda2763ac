/*
 * Opens MainActivity through its full start-up and checks three things: the tab pages it builds,
 * every wallpaper adapter on its own, and the back key. shownDrawable reads which drawable
 * resource an item's image view was created from, so the tests compare resource ids rather than
 * pixels.
 */
package com.lormebex.shayaristatus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lormebex.shayaristatus.R;
import com.lormebex.shayaristatus.adapters.CoolAdapter;
import com.lormebex.shayaristatus.adapters.FlowerAdapter;
import com.lormebex.shayaristatus.adapters.GodAdapter;
import com.lormebex.shayaristatus.adapters.LoveAdapter;
import com.lormebex.shayaristatus.adapters.NaturalAdapter;
import com.lormebex.shayaristatus.adapters.RomanticAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity open() {
        // setup takes the activity through create, start and resume to visible, so the fragments
        // and grid items exist when the tests look for them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int shownDrawable(RecyclerView.ViewHolder holder) {
        return shadowOf(((ImageView) holder.itemView.findViewById(R.id.layout_image_view)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void mainScreenShowsFourTabsEachAGridOfItsOwnWallpapers() {
        MainActivity activity = open();

        assertNotNull(activity.getSupportActionBar());
        TabLayout tabs = activity.findViewById(R.id.activity_main_tab_layout);
        String[] titles = {"Hindi", "English", "Gujarati", "All"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The fragment manager must hold exactly the four pages, in the order love, natural, cool,
        // god.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        Class<?>[] adapters = {LoveAdapter.class, NaturalAdapter.class, CoolAdapter.class, GodAdapter.class};
        int[] firstWallpapers = {R.drawable.love1, R.drawable.natural1, R.drawable.cool1, R.drawable.god1};
        assertEquals(adapters.length, pages.size());
        for (int i = 0; i < adapters.length; i++) {
            // Each page's view is cast to RecyclerView, because the fragment returns the grid as
            // its root.
            RecyclerView grid = (RecyclerView) pages.get(i).getView();
            assertEquals(adapters[i], grid.getAdapter().getClass());
            assertEquals(3, grid.getAdapter().getItemCount());
            assertEquals(GridLayoutManager.class, grid.getLayoutManager().getClass());
            // Position 0 must already have a holder, which needs the grid to have been laid out
            // during setup.
            assertEquals(firstWallpapers[i], shownDrawable(grid.findViewHolderForAdapterPosition(0)));
        }
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void everyAdapterShowsItsWallpaperAndATapOpensThePreviewWithIt() {
        MainActivity activity = open();
        // This RecyclerView serves only as the parent for createViewHolder and is never shown.
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new GridLayoutManager(activity, 2));
        ArrayList<Integer> wallpapers = new ArrayList<>(Arrays.asList(R.drawable.god2, R.drawable.cool3));
        RecyclerView.Adapter[] adapters = {new LoveAdapter(wallpapers), new NaturalAdapter(wallpapers),
                new CoolAdapter(wallpapers), new GodAdapter(wallpapers), new FlowerAdapter(wallpapers),
                new RomanticAdapter(wallpapers)};
        for (RecyclerView.Adapter adapter : adapters) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
            // Binding position 1 of [god2, cool3] must show cool3, which shows that each adapter
            // uses the position it is given.
            adapter.bindViewHolder(holder, 1);
            assertEquals(R.drawable.cool3, shownDrawable(holder));

            // A tap on the item must start the preview with the bound id as its extra.
            // FlowerAdapter and RomanticAdapter are checked here, though none of the four tabs
            // uses them.
            holder.itemView.performClick();
            Intent preview = shadowOf(activity).getNextStartedActivity();
            assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(R.drawable.cool3, preview.getIntExtra(ImagePreviewActivity.IMAGE_RESOURCE_URL, 0));
        }
    }

    @Test
    public void backOpensTheLaunchScreen() {
        MainActivity activity = open();

        activity.onBackPressed();

        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        // The launch screen still below is brought back, not stacked again.
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with both flags and comparing the result to the mask requires each flag to be
        // set, while allowing any others.
        assertEquals(reuse, start.getFlags() & reuse);
    }
}
