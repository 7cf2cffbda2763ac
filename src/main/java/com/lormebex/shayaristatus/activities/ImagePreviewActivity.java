/*
 * Displays a single image with a banner ad and lets the user share or save it. onCreate loads the
 * image with Picasso into the touch image view and wires two buttons that both read the Bitmap
 * back out of that view, so both expect the view to hold a BitmapDrawable by then. The share
 * button writes a PNG to a fixed file and passes its Uri to a chooser. The save button writes a
 * JPEG under a random name and asks the media scanner to index it. The options menu shares a store
 * link or opens store pages through storeLink.
 */
package com.lormebex.shayaristatus.activities;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lormebex.shayaristatus.R;
import com.lormebex.shayaristatus.databinding.ActivityImagePreviewBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

/**
 * Shows one image loaded from the drawable id or URL in the IMAGE_RESOURCE_URL extra, with buttons
 * to share it or save it to storage.
 */
public class ImagePreviewActivity extends AppCompatActivity {
    /**
     * Extra key; its value may be an Integer drawable id or a String URL, and onCreate handles
     * both.
     */
    public static final String IMAGE_RESOURCE_URL = "image_url";
    ActivityImagePreviewBinding imagePreviewBinding;
    /**
     * Screen size in pixels, filled in onCreate from the default display's metrics.
     */
    int height, width;
    String imageUrl;
    WallpaperManager wallpaperManager;
    volatile boolean check = true;
    /**
     * Replaced with a fresh ad object on each save click by setAdMobInterstitial.
     */
    private InterstitialAd interstitial;

    /**
     * Holds the last drawable read from the preview by either button's click handler.
     */
    BitmapDrawable bitmapDrawable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePreviewBinding = DataBindingUtil.setContentView(this,R.layout.activity_image_preview);

         // The banner is made visible and requested only when a connected network exists;
         // otherwise it keeps the visibility set in the layout.
         if(isNetwork()){
            imagePreviewBinding.adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            imagePreviewBinding.adView.loadAd(adRequest);
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        setSupportActionBar(imagePreviewBinding.imagePreviewToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();

        if(extras !=null)
        {
            // A grid tap gives an int drawable id under this key, ImageViewHolder a URL string.
            Object image = extras.get(IMAGE_RESOURCE_URL);
            // Set only for URL extras; for a drawable id it stays null, and Picasso loads the id
            // instead.
            imageUrl = image instanceof String ? (String) image : null;
            Picasso picasso = Picasso.with(getApplicationContext());
            RequestCreator request = image instanceof Integer ? picasso.load((Integer) image) : picasso.load(imageUrl);
            // The same loading drawable serves as both placeholder and error image, so a failed
            // load leaves that image showing.
            request.error(R.drawable.lodingimage)
                    .placeholder(R.drawable.lodingimage).into(imagePreviewBinding.imagePreviewTouchImageView);
        }
        else
        {
            Toast.makeText(getApplicationContext(), R.string.image_preview_img_not_found, Toast.LENGTH_LONG).show();
        }

        wallpaperManager = WallpaperManager.getInstance(this);

        imagePreviewBinding.setwall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // With no connected network, only a toast is shown and no file is written.
                if(isNetwork())
                {
                      Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("image/jpg");

                    // Precondition: the view holds a BitmapDrawable. The cast and getBitmap run
                    // before the try block below, so the catch there does not cover them.
                    bitmapDrawable = (BitmapDrawable) imagePreviewBinding.imagePreviewTouchImageView.getDrawable();

                    Bitmap bitmap = bitmapDrawable.getBitmap();


                      // Every share writes to the same path, shareimage/share.png under external
                      // storage, replacing the previous one; mkdirs also creates any missing
                      // parent folders.
                      File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                            "/shareimage/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                  File file1 = new File(file, "share.png");
                    try {
                        OutputStream out = new FileOutputStream(file1);
                        try {
                            // PNG is lossless, so the quality value of 100 has no effect. The
                            // finally block closes the stream even when compress or flush throws.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                        } finally {
                            out.close();
                        }
                        // The text extra carries a store link built from this app's package name.
                        share.putExtra(android.content.Intent.EXTRA_TEXT, "Hey!\nTry Night Image app '' at\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "" + "\nThis Night Photo shared with you..\n");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file1));
                        startActivity(Intent.createChooser(share, "Share Image"));

                    } catch (Exception e) {
                          e.printStackTrace();
                          Toast.makeText(getApplicationContext(), "Error during image sharing", Toast.LENGTH_LONG).show();
                    }

                }

                else
                {
                    Toast.makeText(getApplicationContext(), "Please On Internet Connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        imagePreviewBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each save click starts a new interstitial request, and that ad shows itself once
                // loaded, whether or not the save succeeds.
                setAdMobInterstitial();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmapDrawable = (BitmapDrawable) imagePreviewBinding.imagePreviewTouchImageView.getDrawable();
                Bitmap bitmap = bitmapDrawable.getBitmap();

                File wallpaperDirectory;
                // The folder name comes from the paath string resource; mkdir creates only that
                // last folder, not any missing parents.
                wallpaperDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                        getResources().getString(R.string.paath));
                boolean success = false;
                if (!wallpaperDirectory.exists()) {

                    wallpaperDirectory.mkdir();
                }
                Random generator = new Random();
                // nextInt(10000) gives 0 to 9999, so a file gets a name such as morning4821.jpg.
                int n = 10000;
                n = generator.nextInt(n);
                File f = new File(wallpaperDirectory, "morning" + n + ".jpg");
                FileOutputStream fo;
                try {
                    fo = new FileOutputStream(f);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                        fo.write(bytes.toByteArray());
                    } finally {
                        fo.close();
                    }
                    // success becomes true only when writing and closing both finish without an
                    // exception; FileNotFoundException covers a folder that is missing or cannot
                    // be written.
                    success = true;
                } catch (FileNotFoundException e) {
                    success = false;
                    e.printStackTrace();
                } catch (IOException e) {
                    success = false;
                    e.printStackTrace();
                }

                if (success) {
                    Toast.makeText(getApplicationContext(), "Image saved", Toast.LENGTH_LONG).show();
                    // Scanning the new path lets media apps index the saved file; no completion
                    // callback is passed.
                    MediaScannerConnection.scanFile(ImagePreviewActivity.this,
                            new String[]{f.getPath()},
                            new String[]{"image/jpg"}, null);
                } else {
                    Toast.makeText(getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_main into the action bar; returning true makes the menu display.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow closes this screen.
                finish();
                return super.onOptionsItemSelected(item);
            // Shares a plain-text store link for this app rather than the image.
            case R.id.Shares:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "";
                shareIntent.putExtra(
                        android.content.Intent.EXTRA_TEXT,
                        "Enjoy Good Night Image Collection in This App" + "\n" + shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share"));
                return true;
            case R.id.Friends:
                storeLink("market://details?id=exampleapps.video.hdvideoplayer");
                return true;
            case R.id.love:
                storeLink("market://details?id=exampleapps.loveshayari");
                return true;
            case R.id.morning:
                storeLink("market://details?id=com.exampleapps.ganeshwallpaper");
                return true;
            case R.id.music:
                storeLink("market://details?id=exampleapps.statusking");
                return true;
            case R.id.more:
                // A store search by publisher, launched with the same flags that storeLink uses.
                Uri uri = Uri.parse("market://search?q=pub:EXAMPLE APPS");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(goToMarket);
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    public void storeLink(String s) {
        Uri uri = Uri.parse(s);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(goToMarket);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; a null from the first getActiveNetworkInfo call skips the other two calls.
     */
    public boolean isNetwork() {

        ConnectivityManager cm = (ConnectivityManager)

                getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null &&

                cm.getActiveNetworkInfo().isAvailable() &&

                cm.getActiveNetworkInfo().isConnected();

    }
    /**
     * Creates a new ad object on each call, and the listener shows that ad as soon as it finishes
     * loading.
     */
    public void setAdMobInterstitial() {
        interstitial = new InterstitialAd(this);
        // Uses the same "full" ad unit string resource as MainActivity.
        interstitial.setAdUnitId(getResources().getString(R.string.full));
        AdRequest adIRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adIRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
        });
    }
}
