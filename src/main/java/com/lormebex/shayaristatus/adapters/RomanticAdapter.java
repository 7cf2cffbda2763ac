/*
 * Drives a RecyclerView from a list of integers. New rows come from the wallpaper image layout
 * inflated with data binding, and binding a position sets the integer stored there as the
 * binding's image resource id and attaches a new WallpaperHandler. The constructor keeps the very
 * list it receives, not a copy, so it must not be null, and any later edits to it change
 * getItemCount.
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

public class RomanticAdapter extends RecyclerView.Adapter<RomanticAdapter.RomanticViewHolder> {
    private ArrayList<Integer> romanticUrlList;

    public RomanticAdapter(ArrayList<Integer> list) {
        romanticUrlList = list;
    }

    @NonNull
    @Override
    public RomanticViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The row is not attached here because RecyclerView does that; parent only provides the
        // right layout params.
        LayoutWallpaperImageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_wallpaper_image, parent, false);
        return new RomanticViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RomanticViewHolder holder, int position) {

        holder.wallpaperImageBinding.setImageResourceId(romanticUrlList.get(position));
        holder.wallpaperImageBinding.setWallpaperHandler(new WallpaperHandler());
        // Applies the bindings straight away, so a recycled row does not show the image it held
        // before for a frame.
        holder.wallpaperImageBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return romanticUrlList.size();
    }

    class RomanticViewHolder extends RecyclerView.ViewHolder {
        LayoutWallpaperImageBinding wallpaperImageBinding;

        RomanticViewHolder(@NonNull LayoutWallpaperImageBinding binding) {
            super(binding.getRoot());
            wallpaperImageBinding = binding;
        }
    }
}
