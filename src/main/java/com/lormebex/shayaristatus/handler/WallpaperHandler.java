/*
 * Lets data-bound layouts show a drawable by its resource id, and on a wallpaper click opens
 * ImagePreviewActivity with that id as an extra.
 */
package com.lormebex.shayaristatus.handler;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.lormebex.shayaristatus.activities.ImagePreviewActivity;

public class WallpaperHandler {

    /**
     * An int bound to app:srcCompat in a layout is set as the view's drawable.
     */
    @BindingAdapter("app:srcCompat")
    public static void setImageResource(AppCompatImageView imageView, int resource){
        imageView.setImageResource(resource);
    }

    public void onWallpaperClick(View view, int imageResource){
        Context context = view.getContext();

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.IMAGE_RESOURCE_URL, imageResource);
        // The view's context need not be an Activity, and Android requires this flag to start an
        // activity from one that is not.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
