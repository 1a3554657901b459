/*
 * Concrete binding for the save success screen: mapBindings fills a 9-slot array once, and the
 * private constructor hands its slots to the parent's fields. The title bar is an include inside
 * the view at slot 1, bound at slot 2 and tracked as local field 0. Invalidation, pending-work
 * checks, the lifecycle owner and rebinds are therefore each passed on to it. mDirtyFlags, guarded
 * by synchronized(this), starts all set, then invalidateAll narrows it to 0x2L, a full title bar
 * change adds 0x1L, and executeBindings zeroes it.
 */
package com.seldano.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

public class ActivitySaveSuccessBindingImpl extends ActivitySaveSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) places the custom_title_bar include inside the view at slot 1 and
        // stores its binding at slot 2, so the include sits under a child RelativeLayout and not
        // directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"custom_title_bar"},
            new int[] {2},
            new int[] {R.layout.custom_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Id slots run 3 to 8; slots 0, 1 and 2 are the root, the include's parent and the include
        // itself.
        sViewsWithIds.put(R.id.toast_success, 3);
        sViewsWithIds.put(R.id.thumb_image, 4);
        sViewsWithIds.put(R.id.fff, 5);
        sViewsWithIds.put(R.id.go_to_photo, 6);
        sViewsWithIds.put(R.id.go_to_share, 7);
        sViewsWithIds.put(R.id.adsall, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivitySaveSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySaveSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers titleBar only; arguments follow the parent's parameter
        // order, so slot 8 (R.id.adsall) comes first.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (CustomTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the include's parent; it is not in sViewsWithIds, so it is kept privately, and
        // its tag is cleared like the root's.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is tied to no variable; the title bar is invalidated separately on the
                // next line because its flags are its own.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only after this object's lock is released.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (titleBar) is registered; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((CustomTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(CustomTitleBarBinding TitleBar, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 and returns true so a rebind is scheduled; changes to a single
                    // field of the title bar return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change that comes in while the title bar rebinds sets a new bit
            // instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
