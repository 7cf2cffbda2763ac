package android.app.wallpaper;

/**
 * Test host fix: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which SDK
 * 35's android-all lacks, so WallpaperManager.getInstance fails without it.
 */
public final class WallpaperDescription {
}
