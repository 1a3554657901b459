/*
 * Maps a layout with no variables, includes or observed fields onto its three views and the root
 * RelativeLayout. After that it keeps only the one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.seldano.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

/**
 * Concrete binding for activity_shanping. It has no variables and no observed fields.
 */
public class ActivityShanpingBindingImpl extends ActivityShanpingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // shanping_image, titanic_tv and allads take slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shanping_image, 1);
        sViewsWithIds.put(R.id.titanic_tv, 2);
        sViewsWithIds.put(R.id.allads, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityShanpingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShanpingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: allads in slot 3 comes first as a
        // RelativeLayout. titanic_tv in slot 2 is cast to ShimmerTextView, so the layout must use
        // that class for it.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.seldano.cutout.shmmView.ShimmerTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag now that mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so any nonzero value means a rebind is due.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view properties are set, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
