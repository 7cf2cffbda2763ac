/*
 * Feeds a RecyclerView from a list of integers. Each row inflates the shared wallpaper image
 * layout through data binding, and onBindViewHolder passes the integer at that position to the
 * binding as its image resource id, together with a new WallpaperHandler. The list is kept by
 * reference, not copied, so the caller owns it and it must not be null.
 */
package com.lormebex.shayaristatus.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lormebex.shayaristatus.R;
import com.lormebex.shayaristatus.databinding.LayoutWallpaperImageBinding;
import com.lormebex.shayaristatus.handler.WallpaperHandler;

import java.util.ArrayList;

public class CoolAdapter extends RecyclerView.Adapter<CoolAdapter.CoolViewHolder> {
    private ArrayList<Integer> coolUrlList;

    public CoolAdapter(ArrayList<Integer> list) {
        coolUrlList = list;
    }

    @NonNull
    @Override
    public CoolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        LayoutWallpaperImageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_wallpaper_image, parent, false);
        return new CoolViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CoolViewHolder holder, int position) {

        holder.wallpaperImageBinding.setImageResourceId(coolUrlList.get(position));
        holder.wallpaperImageBinding.setWallpaperHandler(new WallpaperHandler());
        // Applies the new values immediately rather than on the next frame, so a recycled row does
        // not briefly show its previous image.
        holder.wallpaperImageBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return coolUrlList.size();
    }

    class CoolViewHolder extends RecyclerView.ViewHolder {
        LayoutWallpaperImageBinding wallpaperImageBinding;

        CoolViewHolder(@NonNull LayoutWallpaperImageBinding binding) {
            super(binding.getRoot());
            wallpaperImageBinding = binding;
        }
    }
}
