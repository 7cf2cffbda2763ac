/*
 * Binds one wallpaper grid cell, using two variables: an image resource id and a handler. Their
 * setters store the values and mark bits in a dirty mask, and executeBindings later sets the
 * picture and installs the click listener. The setters and executeBindings share the mask under
 * the binding's own lock. The constructor ends by invalidating everything, so the first pass
 * always sets the image.
 */
package com.lormebex.shayaristatus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.lormebex.shayaristatus.BR;
import com.lormebex.shayaristatus.handler.WallpaperHandler;

/**
 * Binding for layout_wallpaper_image, one grid item. app:srcCompat="@{imageResourceId}" goes
 * through WallpaperHandler.setImageResource, and a click calls
 * wallpaperHandler.onWallpaperClick(view, imageResourceId).
 */
public class LayoutWallpaperImageBinding extends ViewDataBinding {
    public final AppCompatImageView layoutImageView;
    private Integer mImageResourceId;
    private WallpaperHandler mWallpaperHandler;
    // Bit 0x1 imageResourceId, 0x2 wallpaperHandler, 0x4 invalidateAll.
    private long mDirtyFlags = 0x4L;

    public LayoutWallpaperImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutImageView = (AppCompatImageView) mapBindings(bindingComponent, root, 1, null, null)[0];
        layoutImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setImageResourceId(Integer imageResourceId) {
        mImageResourceId = imageResourceId;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so a change made during a pass is kept for the next one. requestRebind then
            // schedules that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageResourceId);
        requestRebind();
    }

    public void setWallpaperHandler(WallpaperHandler wallpaperHandler) {
        mWallpaperHandler = wallpaperHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wallpaperHandler);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known ids; a value of the wrong type fails the cast.
        if (variableId == BR.imageResourceId) {
            setImageResourceId((Integer) variable);
        } else if (variableId == BR.wallpaperHandler) {
            setWallpaperHandler((WallpaperHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is snapshotted and cleared in one locked step, so a setter that runs after
            // this marks its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null id into 0, so until setImageResourceId is called the image is set
        // with 0.
        final int imageResourceId = safeUnbox(mImageResourceId);
        final WallpaperHandler wallpaperHandler = mWallpaperHandler;
        // Mask 0x5 is the id bit plus the invalidateAll bit. After only setWallpaperHandler the
        // mask is 0x2, and 0x2 & 0x5 = 0, so the image is left alone. The first pass (0x4) or a
        // new id (0x1) sets it.
        if ((dirtyFlags & 0x5L) != 0) {
            WallpaperHandler.setImageResource(layoutImageView, imageResourceId);
        }
        // The listener is replaced on every pass and captures that pass's handler and id; with no
        // handler set, a tap does nothing.
        layoutImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wallpaperHandler != null) {
                    wallpaperHandler.onWallpaperClick(view, imageResourceId);
                }
            }
        });
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
