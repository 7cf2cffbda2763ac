/*
 * Maps layout resource ids and root-view tags to the generated binding classes for the app's seven
 * layouts, and maps binding-field ids to their names. getDataBinder switches on the layout id,
 * then checks that the root view carries the matching "layout/<name>_0" tag before it builds that
 * layout's binding. getLayoutId is the reverse lookup from tag to layout id. convertBrIdToString
 * indexes a fixed name table whose order matches the integer ids in BR.
 */
package android.databinding;

import android.view.View;

import com.lormebex.shayaristatus.databinding.ActivityImagePreviewBinding;
import com.lormebex.shayaristatus.databinding.ActivityMainBinding;
import com.lormebex.shayaristatus.databinding.FragmentCoolBinding;
import com.lormebex.shayaristatus.databinding.FragmentGodBinding;
import com.lormebex.shayaristatus.databinding.FragmentLoveBinding;
import com.lormebex.shayaristatus.databinding.FragmentNaturalBinding;
import com.lormebex.shayaristatus.databinding.LayoutWallpaperImageBinding;

class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    /**
     * Each case reads the root view's tag. A null tag raises RuntimeException, and a tag other
     * than the one expected for that layout raises IllegalArgumentException. Only an exact match
     * returns a new binding: for example, R.layout.fragment_god with tag "layout/fragment_god_0"
     * yields a FragmentGodBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case com.lormebex.shayaristatus.R.layout.activity_image_preview: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_image_preview_0".equals(tag)) {
                    return new ActivityImagePreviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
            }
            case com.lormebex.shayaristatus.R.layout.activity_main: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case com.lormebex.shayaristatus.R.layout.fragment_cool: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_cool_0".equals(tag)) {
                    return new FragmentCoolBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cool is invalid. Received: " + tag);
            }
            case com.lormebex.shayaristatus.R.layout.fragment_god: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_god_0".equals(tag)) {
                    return new FragmentGodBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_god is invalid. Received: " + tag);
            }
            case com.lormebex.shayaristatus.R.layout.fragment_love: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_love_0".equals(tag)) {
                    return new FragmentLoveBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_love is invalid. Received: " + tag);
            }
            case com.lormebex.shayaristatus.R.layout.fragment_natural: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_natural_0".equals(tag)) {
                    return new FragmentNaturalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_natural is invalid. Received: " + tag);
            }
            case com.lormebex.shayaristatus.R.layout.layout_wallpaper_image: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_wallpaper_image_0".equals(tag)) {
                    return new LayoutWallpaperImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_wallpaper_image is invalid. Received: " + tag);
            }
        }
        // A layout id that matches none of the seven cases gives null rather than an exception.
        return null;
    }

    /**
     * None of these layouts is built from several root views, so the array form returns null for
     * every id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverses the tag check in getDataBinder; a null tag and an unknown tag both return 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_image_preview_0":
                return com.lormebex.shayaristatus.R.layout.activity_image_preview;
            case "layout/activity_main_0":
                return com.lormebex.shayaristatus.R.layout.activity_main;
            case "layout/fragment_cool_0":
                return com.lormebex.shayaristatus.R.layout.fragment_cool;
            case "layout/fragment_god_0":
                return com.lormebex.shayaristatus.R.layout.fragment_god;
            case "layout/fragment_love_0":
                return com.lormebex.shayaristatus.R.layout.fragment_love;
            case "layout/fragment_natural_0":
                return com.lormebex.shayaristatus.R.layout.fragment_natural;
            case "layout/layout_wallpaper_image_0":
                return com.lormebex.shayaristatus.R.layout.layout_wallpaper_image;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bounds check covers both ends: with three keys, ids 0 to 2 give a name, while -1 or
        // 3 give null.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }

    /**
     * The index in sKeys equals the matching constant in BR, e.g. index 2 is "wallpaperHandler"
     * and BR.wallpaperHandler is 2, so the two must stay in the same order.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"imageResourceId"
            ,"wallpaperHandler"};
    }
}
