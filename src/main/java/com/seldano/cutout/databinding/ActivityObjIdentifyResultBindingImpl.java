/*
 * Binds a layout whose root RelativeLayout includes the title bar layout, a RecyclerView and a
 * confirm view. The constructor maps the inflated tree into four slots, registers the title bar as
 * a contained binding and marks everything dirty. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to the title bar as well. mDirtyFlags is
 * guarded by synchronized(this) and holds bit 0x1 for a title bar change and bit 0x2 for a full
 * invalidation.
 */
package com.seldano.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

/**
 * Concrete binding for activity_obj_identify_result. Slot 1 holds the included title bar.
 */
public class ActivityObjIdentifyResultBindingImpl extends ActivityObjIdentifyResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, contains one include: the custom_title_bar layout, whose binding goes
        // into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar"},
            new int[] {1},
            new int[] {R.layout.custom_title_bar});
        // Views found by id fill the remaining slots: recycler_view takes slot 2 and confirm takes
        // slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityObjIdentifyResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityObjIdentifyResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the title bar as field 0, and each cast must read the slot
        // set up above.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.seldano.cutout.databinding.CustomTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the title bar routes its change reports to onFieldChange with localFieldId
        // 0, which sets dirty bit 0x1.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so one rebind refreshes both.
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
        // Only fieldId 0 marks this binding dirty; any other id is ignored and returns false.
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
            // Flags are cleared before the work, so a change that arrives during it sets a bit and
            // is bound on the next pass.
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
