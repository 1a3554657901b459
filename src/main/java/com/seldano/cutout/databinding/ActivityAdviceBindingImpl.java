/*
 * Concrete binding for the advice screen, built from a view tree that mapBindings resolves into an
 * eight-element array. Slot 0 is the root, slot 1 the included white title bar, and slots 2 to 7
 * the views with ids, which the constructor casts into the superclass fields. Two dirty bits track
 * pending work: 0x1 for a change reported by the title bar and 0x2 for a full invalidation.
 * executeBindings clears both bits and rebinds only the title bar, because this layout has no
 * variables of its own.
 */
package com.seldano.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAdviceBindingImpl extends ActivityAdviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots, matching the count given to mapBindings; slot 1 holds the
        // custom_title_bar_white include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar_white"},
            new int[] {1},
            new int[] {com.seldano.cutout.R.layout.custom_title_bar_white});
        // These slot numbers must line up with the constructor's casts; for example, phoneNumber
        // maps to 7, and bindings[7] becomes the phoneNumber EditText, while phoneNumber_et maps
        // to 6 and becomes its TextInputLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldano.cutout.R.id.first, 2);
        sViewsWithIds.put(com.seldano.cutout.R.id.relativeLayout_username, 3);
        sViewsWithIds.put(com.seldano.cutout.R.id.editText_username, 4);
        sViewsWithIds.put(com.seldano.cutout.R.id.second, 5);
        sViewsWithIds.put(com.seldano.cutout.R.id.phoneNumber_et, 6);
        sViewsWithIds.put(com.seldano.cutout.R.id.phoneNumber, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAdviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAdviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, titleBar at id 0, which matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.seldano.cutout.databinding.CustomTitleBarWhiteBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The null tag on the root is replaced by setRootTag just below, which ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1 bit, since a full invalidation
                // already includes the title bar.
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
        // Reports pending work when only the nested title bar needs rebinding.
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
        // Keeps the included binding on the same lifecycle as its host.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is titleBar, as registered by setContainedBinding in the
                // constructor.
                return onChangeTitleBar((com.seldano.cutout.databinding.CustomTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.seldano.cutout.databinding.CustomTitleBarWhiteBinding TitleBar, int fieldId) {
        // 0 stands for any field of the included binding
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
            // Clearing before the nested rebind lets changes raised during it mark the binding
            // dirty again.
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
