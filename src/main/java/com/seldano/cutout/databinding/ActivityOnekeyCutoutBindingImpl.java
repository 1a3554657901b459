/*
 * Maps a layout with no variables and no includes onto its views: ten ids fill slots 1 to 10 and
 * the root RelativeLayout takes slot 0. With nothing to observe, the binding only tracks one dirty
 * bit, which invalidateAll sets and executeBindings clears.
 */
package com.seldano.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

/**
 * Concrete binding for activity_onekey_cutout. The layout declares no variables.
 */
public class ActivityOnekeyCutoutBindingImpl extends ActivityOnekeyCutoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot in the array mapBindings returns, and the constructor's casts
        // read those same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.one_key_mao, 4);
        sViewsWithIds.put(R.id.one_key_caoping, 5);
        sViewsWithIds.put(R.id.one_key_meishi, 6);
        sViewsWithIds.put(R.id.one_key_huaduo, 7);
        sViewsWithIds.put(R.id.one_key_jianzhuwu, 8);
        sViewsWithIds.put(R.id.one_key_tiankong, 9);
        sViewsWithIds.put(R.id.one_key_shan, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOnekeyCutoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOnekeyCutoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's alphabetical parameter order, not slot order; for
        // example one_key_caoping, slot 5, is the second view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so executing just clears the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
