/*
 * Binds activity_change_sky by mapping twelve view ids to array slots 1 to 12, walking the
 * inflated tree once to fill a 13-slot array, and passing the views to the parent constructor in
 * its argument order. The root RelativeLayout in slot 0 stays private here. The layout has no
 * variables or observable fields, so the dirty-flag methods only record whether the first rebind
 * is still pending.
 */
package com.seldano.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

public class ActivityChangeSkyBindingImpl extends ActivityChangeSkyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is the root; for example, R.id.list_sky maps to 11, and
        // bindings[11] is cast to RecyclerView for listSky.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.right_btn, 4);
        sViewsWithIds.put(R.id.change_sky_all, 5);
        sViewsWithIds.put(R.id.sky_image, 6);
        sViewsWithIds.put(R.id.source_image, 7);
        sViewsWithIds.put(R.id.bottom, 8);
        sViewsWithIds.put(R.id.source_image_bottom_all, 9);
        sViewsWithIds.put(R.id.source_image_bottom, 10);
        sViewsWithIds.put(R.id.list_sky, 11);
        // The highest slot is 12, which matches the array size of 13 used below.
        sViewsWithIds.put(R.id.spin_kit, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChangeSkyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 is the root plus the twelve mapped ids, and every index in sViewsWithIds
        // must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChangeSkyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the view types in the layout, because a mismatched type fails
        // with a ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root has no field in the parent and is kept only here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag on the root, and setRootTag then stores this binding on the view
        // so that later lookups return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variable or observable needs its own bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because Java does not make a long write atomic without it, and two
        // other methods write this flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so this can never ask for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
