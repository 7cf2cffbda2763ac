/*
 * Builds the cool tab's page. It inflates its layout through data binding and fills a two-column
 * grid with a CoolAdapter over three drawable ids. It then returns the grid as the page view.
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
import com.lormebex.shayaristatus.adapters.CoolAdapter;
import com.lormebex.shayaristatus.databinding.FragmentCoolBinding;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A tab of MainActivity: the cool wallpapers as a two-column grid.
 */
public class CoolFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        FragmentCoolBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cool, container, false);
        // A fresh list is built each time the view is created, and copying it into an ArrayList
        // hands the adapter a resizable list.
        ArrayList<Integer> coolList = new ArrayList<>(Arrays.asList(R.drawable.cool1, R.drawable.cool2, R.drawable.cool3));
        binding.fragmentCoolRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.fragmentCoolRecyclerView.setAdapter(new CoolAdapter(coolList));
        return binding.getRoot();
    }
}
