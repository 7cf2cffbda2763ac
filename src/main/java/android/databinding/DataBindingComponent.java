package android.databinding;

/**
 * Supplies instance binding adapters to the bindings. Empty: the app's one adapter,
 * WallpaperHandler.setImageResource, is static.
 */
public interface DataBindingComponent {
}
