/*
 * Binds the person screen layout: the public constructor runs mapBindings once over the root to
 * fill a 24-slot array, and the private constructor casts those slots into the parent's view
 * fields. The included white title bar is a nested binding held in slot 1 and tracked as local
 * field 0. Because of that, invalidation, pending-work checks, the lifecycle owner and rebinds are
 * each passed on to it. mDirtyFlags is read and written under synchronized(this): invalidateAll
 * sets it, onChangeTopBar ORs in a bit, and executeBindings clears it before rebinding the title
 * bar. No layout variables exist, so no values are written into views here.
 */
package com.seldano.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

public class ActivityPersonBindingImpl extends ActivityPersonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 24 matches the slot count given to mapBindings; setIncludes(0, ...) puts a
        // custom_title_bar_white include inside the root view at slot 0 and stores its binding at
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar_white"},
            new int[] {1},
            new int[] {R.layout.custom_title_bar_white});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots 2 to 23 are listed
        // here, while slot 0 (root) and slot 1 (the include) are filled through sIncludes and the
        // root itself.
        sViewsWithIds.put(R.id.person_all, 2);
        sViewsWithIds.put(R.id.login_or_register, 3);
        sViewsWithIds.put(R.id.pro_label, 4);
        sViewsWithIds.put(R.id.share_app, 5);
        sViewsWithIds.put(R.id.image_one, 6);
        sViewsWithIds.put(R.id.my_mengzhao, 7);
        sViewsWithIds.put(R.id.image_two, 8);
        sViewsWithIds.put(R.id.my_advice, 9);
        sViewsWithIds.put(R.id.image_three, 10);
        sViewsWithIds.put(R.id.my_comment, 11);
        sViewsWithIds.put(R.id.image_four, 12);
        sViewsWithIds.put(R.id.my_guide, 13);
        sViewsWithIds.put(R.id.image_five, 14);
        sViewsWithIds.put(R.id.my_private, 15);
        sViewsWithIds.put(R.id.image_six, 16);
        sViewsWithIds.put(R.id.my_user, 17);
        sViewsWithIds.put(R.id.image_seven, 18);
        sViewsWithIds.put(R.id.my_push, 19);
        sViewsWithIds.put(R.id.image_eight, 20);
        sViewsWithIds.put(R.id.push_toggle, 21);
        sViewsWithIds.put(R.id.unregister, 22);
        sViewsWithIds.put(R.id.container, 23);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the private constructor runs, because the parent
        // constructor receives views already cast from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering only topBar as local field id 0; arguments
        // follow the parent constructor's parameter order, not slot order, so slot 23
        // (R.id.container) is passed first.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (RelativeLayout) bindings[5]
            , (CustomTitleBarWhiteBinding) bindings[1]
            , (Button) bindings[22]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's tag; setRootTag below then stores this binding on root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        // Registers topBar as a child binding of this one.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2L and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which the flag mapping ties to no variable; it marks this
                // binding dirty without claiming the title bar changed.
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own dirty flags, so it has to be invalidated separately.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when any bit of mDirtyFlags is set or when the title bar still has pending work;
        // the child is asked after this object's lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes the same lifecycle as this binding.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is topBar, the one field counted in the constructor; any other id falls
        // through and returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((CustomTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(CustomTitleBarWhiteBinding TopBar, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 (topBar) and returns true so the base class schedules a rebind;
                    // a report about a single field of the title bar returns false here.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child rebinds, so a change that arrives during
            // executeBindingsOn sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
