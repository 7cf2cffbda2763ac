/*
 * Builds the god tab's page. It inflates the page layout with data binding and gives its grid two
 * columns and a GodAdapter over three drawable ids. It returns the grid, the binding's root, as
 * the fragment view.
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
import com.lormebex.shayaristatus.adapters.GodAdapter;
import com.lormebex.shayaristatus.databinding.FragmentGodBinding;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A tab of MainActivity: the god wallpapers as a two-column grid.
 */
public class GodFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment manager does the
        // attaching, so attachToRoot stays false.
        FragmentGodBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_god, container, false);
        // The ids are copied into a new ArrayList on every onCreateView, so each view gets its own
        // list.
        ArrayList<Integer> godList = new ArrayList<>(Arrays.asList(R.drawable.god1, R.drawable.god2, R.drawable.god3));
        binding.fragmentGodRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.fragmentGodRecyclerView.setAdapter(new GodAdapter(godList));
        return binding.getRoot();
    }
}
