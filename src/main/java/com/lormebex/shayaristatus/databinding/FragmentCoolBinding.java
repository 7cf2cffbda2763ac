/*
 * Exposes the grid of the cool tab, which is the layout's root view itself. The single-slot array
 * from mapBindings therefore holds it at index 0, and no id table is needed. After the lookup the
 * root's layout tag is replaced by this binding. No variables or observed fields exist, so every
 * bind step is empty.
 */
package com.lormebex.shayaristatus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for fragment_cool, whose root is the grid. The layout has no variables, so nothing is
 * ever pending.
 */
public class FragmentCoolBinding extends ViewDataBinding {
    public final RecyclerView fragmentCoolRecyclerView;

    public FragmentCoolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        fragmentCoolRecyclerView = (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0];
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
