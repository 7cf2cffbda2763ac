/*
 * Gives the main screen's toolbar, tab strip and page container as typed final fields. The
 * constructor has mapBindings fill a four-slot array, reads slots 1 to 3, then swaps the root's
 * layout tag for this binding. The remaining overrides refuse every variable and never have
 * anything to run.
 */
package com.lormebex.shayaristatus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.lormebex.shayaristatus.R;

/**
 * Binding for activity_main. The layout has no variables, so nothing is ever pending.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_main_toolbar, 1);
        sViewsWithIds.put(R.id.activity_main_tab_layout, 2);
        sViewsWithIds.put(R.id.activity_main_container, 3);
    }

    public final Toolbar activityMainToolbar;
    public final TabLayout activityMainTabLayout;
    public final ViewPager activityMainContainer;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers slots 1 to 3 from sViewsWithIds plus slot 0, which is kept for the tagged
        // root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        activityMainToolbar = (Toolbar) bindings[1];
        activityMainTabLayout = (TabLayout) bindings[2];
        activityMainContainer = (ViewPager) bindings[3];
        // Clearing the tag and then calling setRootTag leaves the root marked with this binding,
        // which is what DataBindingUtil.getBinding(root) returns.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
