/*
 * Checks the mapper from layouts to binding classes, both through DataBindingUtil and by calling
 * it directly. LAYOUTS and NAMES are parallel: index i holds a layout and the name used in its
 * root tag, as in "layout/fragment_cool_0". The inflater comes from a MainActivity taken through
 * its full start-up, so inflation runs in a real activity context.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import com.lormebex.shayaristatus.BR;
import com.lormebex.shayaristatus.R;
import com.lormebex.shayaristatus.activities.MainActivity;
import com.lormebex.shayaristatus.databinding.ActivityImagePreviewBinding;
import com.lormebex.shayaristatus.databinding.ActivityMainBinding;
import com.lormebex.shayaristatus.databinding.FragmentCoolBinding;
import com.lormebex.shayaristatus.databinding.FragmentGodBinding;
import com.lormebex.shayaristatus.databinding.FragmentLoveBinding;
import com.lormebex.shayaristatus.databinding.FragmentNaturalBinding;
import com.lormebex.shayaristatus.databinding.LayoutWallpaperImageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private static final int[] LAYOUTS = {R.layout.activity_image_preview, R.layout.activity_main,
            R.layout.fragment_cool, R.layout.fragment_god, R.layout.fragment_love, R.layout.fragment_natural,
            R.layout.layout_wallpaper_image};
    private static final String[] NAMES = {"activity_image_preview", "activity_main", "fragment_cool",
            "fragment_god", "fragment_love", "fragment_natural", "layout_wallpaper_image"};

    private final LayoutInflater inflater =
            LayoutInflater.from(Robolectric.buildActivity(MainActivity.class).setup().get());

    @Test
    public void dataBindingUtilGivesEachLayoutItsBinding() {
        Class<?>[] bindings = {ActivityImagePreviewBinding.class, ActivityMainBinding.class,
                FragmentCoolBinding.class, FragmentGodBinding.class, FragmentLoveBinding.class,
                FragmentNaturalBinding.class, LayoutWallpaperImageBinding.class};
        for (int i = 0; i < LAYOUTS.length; i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, LAYOUTS[i], null, false);
            assertEquals(bindings[i], binding.getClass());
            // The binding that setRootTag stores on the root must be the very instance returned.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }

    @Test
    public void tagsAndIdsOutsideTheTableAreRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (int i = 0; i < LAYOUTS.length; i++) {
            // This is plain inflation, so no binding is made, and the mapper is then called by
            // hand on the root.
            View root = inflater.inflate(LAYOUTS[i], null, false);
            root.setTag(null);
            // A null tag must fail, but not with IllegalArgumentException. That catch comes first
            // because it is a subclass of RuntimeException, and it turns that exception into a
            // failure.
            try {
                mapper.getDataBinder(null, root, LAYOUTS[i]);
                fail("null tag accepted for " + NAMES[i]);
            } catch (IllegalArgumentException e) {
                fail("null tag taken as a wrong one for " + NAMES[i]);
            } catch (RuntimeException expected) {
            }
            // The tag names the next layout, wrapping round: for i = 6 it becomes
            // layout/activity_image_preview_0.
            root.setTag("layout/" + NAMES[(i + 1) % NAMES.length] + "_0");
            try {
                mapper.getDataBinder(null, root, LAYOUTS[i]);
                fail("wrong tag accepted for " + NAMES[i]);
            } catch (IllegalArgumentException expected) {
            }
            // getLayoutId maps a root tag back to its layout id.
            assertEquals(LAYOUTS[i], mapper.getLayoutId("layout/" + NAMES[i] + "_0"));
        }
        // A layout absent from the table gives null, and so does the View[] form for a layout with
        // a single root. A null or unknown tag gives 0.
        assertNull(mapper.getDataBinder(null, inflater.inflate(R.layout.start, null, false), R.layout.start));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_main));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/start_0"));
    }

    @Test
    public void brIdsNameTheirVariables() {
        // Each BR id converts back to its variable name; ids -1 and 3 have no name and give null.
        assertEquals("_all", DataBindingUtil.convertBrIdToString(BR._all));
        assertEquals("imageResourceId", DataBindingUtil.convertBrIdToString(BR.imageResourceId));
        assertEquals("wallpaperHandler", DataBindingUtil.convertBrIdToString(BR.wallpaperHandler));
        assertNull(DataBindingUtil.convertBrIdToString(-1));
        assertNull(DataBindingUtil.convertBrIdToString(3));
    }
}
