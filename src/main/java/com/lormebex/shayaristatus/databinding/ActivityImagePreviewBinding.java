/*
 * Holds typed references to the five views of the image preview screen, looked up once when the
 * binding is built. The constructor has the library walk the inflated tree into a six-slot array
 * and copies the slots into final fields. It then moves the binding onto the root so later lookups
 * by root find it. Every other method reports that there is nothing to bind or track.
 */
package com.lormebex.shayaristatus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.lormebex.shayaristatus.R;

/**
 * Binding for activity_image_preview. The layout has no variables, so nothing is ever pending.
 */
public class ActivityImagePreviewBinding extends ViewDataBinding {
    /**
     * Maps each untagged view id to its slot in the array that mapBindings fills. Slot 0 stays
     * free for the tagged root, so the ids take slots 1 to 5 and the array needs six.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_preview_toolbar, 1);
        sViewsWithIds.put(R.id.image_preview_touch_image_view, 2);
        sViewsWithIds.put(R.id.setwall, 3);
        sViewsWithIds.put(R.id.save, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    public final Toolbar imagePreviewToolbar;
    public final ImageView imagePreviewTouchImageView;
    public final Button setwall;
    public final Button save;
    public final AdView adView;

    public ActivityImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        imagePreviewToolbar = (Toolbar) bindings[1];
        imagePreviewTouchImageView = (ImageView) bindings[2];
        setwall = (Button) bindings[3];
        save = (Button) bindings[4];
        adView = (AdView) bindings[5];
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
