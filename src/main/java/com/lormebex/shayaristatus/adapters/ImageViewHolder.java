/*
 * Holds one image row of a RecyclerView. bindImage loads the URL into the row's image view with
 * Picasso, plays a slide animation and sets a click listener; on click, ImagePreviewActivity opens
 * with that URL when a network is connected, and a toast appears otherwise. bindImage stores the
 * context in c, which isNetwork reads, so isNetwork must not run before the first bindImage call.
 */
package com.lormebex.shayaristatus.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.lormebex.shayaristatus.R;
import com.lormebex.shayaristatus.activities.ImagePreviewActivity;
import com.squareup.picasso.Picasso;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    private AppCompatImageView imageView;
    Context c;

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.layout_image_view);

    }

    public void bindImage(final Context mContext, final String imgUrl) {

        Picasso
                .with(mContext)
                .load(imgUrl)
                .placeholder(R.drawable.lodingimage)
                .placeholder(R.drawable.lodingimage)
                .into(imageView);
        // Kept for isNetwork and replaced on every bind.
        c = mContext;

        Animation animation = AnimationUtils.loadAnimation(c, R.anim.slide_left);
        imageView.startAnimation(animation);
        // A new listener is set on each bind, so a recycled holder always opens the URL it was
        // last bound to.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetwork()) {
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    intent.putExtra(ImagePreviewActivity.IMAGE_RESOURCE_URL, imgUrl);
                    // Required when mContext is not an Activity, since starting an activity from
                    // any other context needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                } else
                    Toast.makeText(mContext, "Please On Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public boolean isNetwork() {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected());
    }
}
