/*
 * Builds the natural tab's page. It inflates the page's layout through data binding and sets up
 * the grid with two columns and a NaturalAdapter holding three drawable ids. It hands back the
 * grid as the fragment's view.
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
import com.lormebex.shayaristatus.adapters.NaturalAdapter;
import com.lormebex.shayaristatus.databinding.FragmentNaturalBinding;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A tab of MainActivity: the natural wallpapers as a two-column grid.
 */
public class NaturalFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager, not this method, attaches the view to
        // its container.
        FragmentNaturalBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_natural, container, false);
        // Each call copies the three ids into its own ArrayList, so the adapter gets a list that
        // can grow or shrink.
        ArrayList<Integer> naturalList = new ArrayList<>(Arrays.asList(R.drawable.natural1, R.drawable.natural2, R.drawable.natural3));
        binding.fragmentNaturalRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.fragmentNaturalRecyclerView.setAdapter(new NaturalAdapter(naturalList));
        return binding.getRoot();
    }
}
