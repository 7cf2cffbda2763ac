/*
 * Tests that an image row loads its URL and opens a preview on tap, against a local HTTP server
 * serving a 24x24 PNG of one colour. The server is started before the activity and stopped in
 * finally, so a failed assertion does not leave it bound. Loading is asynchronous, so each check
 * polls with waitUntil until shownColour matches before asserting. The last part calls disconnect
 * and expects a toast and no started activity.
 */
package com.lormebex.shayaristatus.adapters;

import static com.lormebex.shayaristatus.activities.ImagePreviewActivityTest.disconnect;
import static com.lormebex.shayaristatus.activities.ImagePreviewActivityTest.shownColour;
import static com.lormebex.shayaristatus.activities.ImagePreviewActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lormebex.shayaristatus.R;
import com.lormebex.shayaristatus.activities.ImagePreviewActivity;
import com.lormebex.shayaristatus.activities.StartActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * NATIVE graphics give real pixel storage, so eraseColor, PNG encoding and decoding keep actual
 * colours for shownColour to compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewHolderTest {
    /**
     * Fully opaque, so the lossless PNG round trip returns exactly this value.
     */
    private static final int SERVED = 0xFF6A1B9A;

    @Test
    public void rowLoadsTheUrlAndATapOpensThePreviewWithItOnlyWithANetwork() throws Exception {
        Bitmap image = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        image.eraseColor(SERVED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port on loopback; the real one is read back from
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/image.png", exchange -> {
            // The length is fixed up front from png.size(), matching the single write below.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        server.start();
        try {
            String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/image.png";
            Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Inflated with no parent so the row stands alone, as a holder's item view before
            // attachment.
            View row = LayoutInflater.from(activity).inflate(R.layout.layout_wallpaper_image, null, false);
            ImageView imageView = row.findViewById(R.id.layout_image_view);

            new ImageViewHolder(row).bindImage(activity, url);
            // The animation is set as soon as binding starts, before any bytes arrive.
            assertNotNull(imageView.getAnimation());
            waitUntil(() -> shownColour(imageView) == SERVED);
            assertEquals(SERVED, shownColour(imageView));

            imageView.performClick();
            Intent preview = shadowOf(activity).getNextStartedActivity();
            // The preview gets the same URL through this extra, which the preview activity then
            // loads itself.
            assertEquals(url, preview.getStringExtra(ImagePreviewActivity.IMAGE_RESOURCE_URL));
            ImagePreviewActivity previewActivity =
                    Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
            ImageView shown = previewActivity.findViewById(R.id.image_preview_touch_image_view);
            waitUntil(() -> shownColour(shown) == SERVED);
            assertEquals(SERVED, shownColour(shown));

            disconnect();
            imageView.performClick();
            assertEquals("Please On Internet Connection", ShadowToast.getTextOfLatestToast());
            // Without a network the tap shows the toast and starts nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }
}
