/*
 * Provides RecyclerView rows from a list of integers. A row is the wallpaper image layout inflated
 * through data binding; when bound, it receives the list entry at its position as the image
 * resource id and a freshly created WallpaperHandler. The list object passed to the constructor is
 * kept as is, not copied, so it must not be null, and later changes by its owner show up in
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

public class NaturalAdapter extends RecyclerView.Adapter<NaturalAdapter.NaturalViewHolder> {
    private ArrayList<Integer> naturalUrlList;

    public NaturalAdapter(ArrayList<Integer> list) {
        naturalUrlList = list;
    }

    @NonNull
    @Override
    public NaturalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot stays false because RecyclerView attaches the view itself; the parent only
        // supplies the layout params.
        LayoutWallpaperImageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_wallpaper_image, parent, false);
        return new NaturalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NaturalViewHolder holder, int position) {

        holder.wallpaperImageBinding.setImageResourceId(naturalUrlList.get(position));
        holder.wallpaperImageBinding.setWallpaperHandler(new WallpaperHandler());
        // Executes the binding at once instead of waiting a frame, so a reused row cannot briefly
        // display its earlier image.
        holder.wallpaperImageBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return naturalUrlList.size();
    }

    class NaturalViewHolder extends RecyclerView.ViewHolder {
        LayoutWallpaperImageBinding wallpaperImageBinding;

        NaturalViewHolder(@NonNull LayoutWallpaperImageBinding binding) {
            super(binding.getRoot());
            wallpaperImageBinding = binding;
        }
    }
}
