/*
 * Drives ImagePreviewActivity in a Robolectric host with native graphics, so bitmaps hold real
 * pixels whose colours can be compared. Each preview test opens the activity on drawable cool1 and
 * waits for the image to show its known colour before clicking. The helpers read a pixel from the
 * shown image or from a written file, compare colours with a tolerance, and cut the network.
 */
package com.lormebex.shayaristatus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ImageView;

import com.lormebex.shayaristatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreviewActivityTest {
    // The colour of drawable/cool1.png.
    private static final int COOL1 = 0xFF1565C0;

    /** Runs the main looper until Picasso has delivered, or about five seconds have passed. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms of real time, giving background loading a chance to finish, and
        // then idles 100 ms of looper time so posted deliveries run. The loop stops early once
        // done returns true. On timeout it returns silently and leaves the caller's assertion to
        // fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static int shownColour(ImageView imageView) {
        // Reads pixel (1, 1), which requires the drawable to be a BitmapDrawable.
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(1, 1);
    }

    private static int colourOf(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            // Decodes the whole file and samples the same pixel that shownColour uses.
            return BitmapFactory.decodeStream(in).getPixel(1, 1);
        }
    }

    /** Whether each channel lies within a JPEG's rounding of the expected colour. */
    private static boolean near(int expected, int actual) {
        // Alpha is ignored, and each of red, green and blue may differ by at most 5. With COOL1's
        // blue of 192, a saved 188 passes and 186 fails.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 6
                && Math.abs(Color.green(expected) - Color.green(actual)) < 6
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 6;
    }

    public static void disconnect() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the activity sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private ImagePreviewActivity previewOfCool1() throws InterruptedException {
        // The drawable id travels as an int extra under IMAGE_RESOURCE_URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.IMAGE_RESOURCE_URL, R.drawable.cool1);
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.image_preview_touch_image_view);
        // Returns once the image shows cool1's colour, or after the wait runs out.
        waitUntil(() -> shownColour(image) == COOL1);
        return activity;
    }

    @Test
    public void previewShowsTheGivenDrawableOrSaysThereIsNoneAndUpFinishes() throws Exception {
        ImagePreviewActivity activity = previewOfCool1();
        assertEquals(COOL1, shownColour((ImageView) activity.findViewById(R.id.image_preview_touch_image_view)));

        // Started with no extra, the activity toasts that the image is missing, and the home
        // button then finishes it.
        ImagePreviewActivity empty = Robolectric.buildActivity(ImagePreviewActivity.class).setup().get();
        assertEquals(empty.getString(R.string.image_preview_img_not_found), ShadowToast.getTextOfLatestToast());
        shadowOf(empty).clickMenuItem(android.R.id.home);
        assertTrue(empty.isFinishing());
    }

    @Test
    public void shareWritesTheImageAndOffersItWithANetworkOnly() throws Exception {
        ImagePreviewActivity activity = previewOfCool1();

        activity.findViewById(R.id.setwall).performClick();
        // The share file is a PNG, so its colour must match exactly, unlike the saved JPEG below.
        File shared = new File(Environment.getExternalStorageDirectory(), "shareimage/share.png");
        assertEquals(COOL1, colourOf(shared));
        // getNextStartedActivity removes the intent it returns, so the null check after disconnect
        // shows that the second click started nothing.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text must carry the app's own store id, and the stream must be a file Uri for
        // the written image.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.lormebex.shayaristatus"));
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));

        disconnect();
        activity.findViewById(R.id.setwall).performClick();
        assertEquals("Please On Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveWritesAJpegAndScansItOrSaysItFailed() throws Exception {
        ImagePreviewActivity activity = previewOfCool1();
        // The save folder's name comes from the string resource paath, placed under external
        // storage.
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.paath));

        activity.findViewById(R.id.save).performClick();
        File[] saved = folder.listFiles();
        // Exactly one file is expected, named morning followed by one to four digits, such as
        // morning42.jpg.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("morning\\d{1,4}\\.jpg"));
        assertTrue(near(COOL1, colourOf(saved[0])));
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        // The saved path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));

        // A file where the folder should be makes the write fail.
        for (File file : saved) {
            // The files are removed first, because File.delete refuses a folder that still holds
            // files.
            file.delete();
        }
        folder.delete();
        assertTrue(folder.createNewFile());
        activity.findViewById(R.id.save).performClick();
        assertEquals("Error during image saving", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSharesTheAppAndOpensTheStoreLinks() {
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The menu is read from the toolbar, and items are fired by id as a tap would fire them.
        Menu menu = ((Toolbar) activity.findViewById(R.id.image_preview_toolbar)).getMenu();

        menu.performIdentifierAction(R.id.Shares, 0);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // items and links are parallel arrays. Each item must start a VIEW intent with the link at
        // the same index, and the intents are read off in order.
        int[] items = {R.id.Friends, R.id.love, R.id.morning, R.id.music, R.id.more};
        String[] links = {"market://details?id=exampleapps.video.hdvideoplayer",
                "market://details?id=exampleapps.loveshayari", "market://details?id=com.exampleapps.ganeshwallpaper",
                "market://details?id=exampleapps.statusking", "market://search?q=pub:EXAMPLE APPS"};
        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i], 0);
            Intent link = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(links[i], link.getDataString());
        }
    }
}
