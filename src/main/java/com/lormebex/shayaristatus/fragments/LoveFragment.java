/*
 * Builds the love tab's page. It inflates the layout with data binding, lays the grid out in two
 * columns and backs it with a LoveAdapter over three drawable ids. The returned view is the grid
 * itself.
 */
package com.lormebex.shayaristatus.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormebex.shayaristatus.R;
import com.lormebex.shayaristatus.adapters.LoveAdapter;
import com.lormebex.shayaristatus.databinding.FragmentLoveBinding;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A tab of MainActivity: the love wallpapers as a two-column grid.
 */
public class LoveFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here: the fragment manager places the returned root into the container.
        FragmentLoveBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_love, container, false);
        // A new resizable list is made per view creation, copied from the fixed-size list that
        // Arrays.asList gives.
        ArrayList<Integer> loveList = new ArrayList<>(Arrays.asList(R.drawable.love1, R.drawable.love2, R.drawable.love3));
        binding.fragmentLoveRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.fragmentLoveRecyclerView.setAdapter(new LoveAdapter(loveList));
        return binding.getRoot();
    }
}
