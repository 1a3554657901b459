/*
 * Binds the three slots of activity_hetu: the root at 0, the included title bar at 1 and
 * hetu_image at 2. It forwards invalidation, the lifecycle owner and rebinding to the title bar.
 * The title bar is observed field 0, so a change it reports sets flag 0x1 here.
 */
package com.seldano.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

/**
 * Concrete binding for activity_hetu. Slot 1 holds the included title bar.
 */
public class ActivityHetuBindingImpl extends ActivityHetuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar"},
            new int[] {1},
            new int[] {R.layout.custom_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The only view with an id. Its slot, 2, comes after the include's slot 1.
        sViewsWithIds.put(R.id.hetu_image, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHetuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHetuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the title bar. hetuImage comes from slot 2 and titleBar from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.seldano.cutout.databinding.CustomTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // The field initializer has already set every dirty bit. This call replaces them with 0x2
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A pending rebind in the title bar also counts as pending here, because executeBindings
        // runs it too.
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
        // Passes the lifecycle owner down so that the title bar's bindings follow the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((CustomTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(CustomTitleBarBinding TitleBar, int fieldId) {
        // A change with fieldId 0 on local field 0 sets the 0x1 flag. Other field ids return false
        // and change no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the title bar runs, so a change raised during that run sets
            // a new flag that is not wiped.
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
