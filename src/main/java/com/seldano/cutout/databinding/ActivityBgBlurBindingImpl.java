/*
 * Binds activity_bg_blur by mapping the layout's view ids to fixed array slots, filling a 20-slot
 * array in one walk of the view tree, and passing the 19 id'd views to the parent constructor.
 * Slot 0 holds the root RelativeLayout, which is kept privately. The layout has no variables or
 * observable fields, so the dirty-flag cycle only tracks whether the single initial rebind has
 * run; executeBindings writes nothing to the views.
 */
package com.seldano.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

public class ActivityBgBlurBindingImpl extends ActivityBgBlurBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // The slot numbers are used directly by the constructor below. For example,
        // R.id.bg_blur_out_next maps to 19, and bindings[19] becomes the bgBlurOutNext
        // ImageButton, so changing a number here also means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_image_all, 1);
        sViewsWithIds.put(R.id.show_image_bg, 2);
        sViewsWithIds.put(R.id.show_image, 3);
        sViewsWithIds.put(R.id.edit_image, 4);
        sViewsWithIds.put(R.id.strokeBar, 5);
        sViewsWithIds.put(R.id.cutout_all, 6);
        sViewsWithIds.put(R.id.bg_blur, 7);
        sViewsWithIds.put(R.id.bg_blur_icon, 8);
        sViewsWithIds.put(R.id.bg_blur_text, 9);
        sViewsWithIds.put(R.id.bg_blur_exchange_bg, 10);
        sViewsWithIds.put(R.id.bg_blur_exchange_bg_icon, 11);
        sViewsWithIds.put(R.id.bg_blur_exchange_bg_text, 12);
        sViewsWithIds.put(R.id.bg_blur_exchange_image, 13);
        sViewsWithIds.put(R.id.bg_blur_exchange_image_icon, 14);
        sViewsWithIds.put(R.id.bg_blur_out_yiguangbang_text, 15);
        sViewsWithIds.put(R.id.bottom, 16);
        sViewsWithIds.put(R.id.bg_blur_out_back, 17);
        sViewsWithIds.put(R.id.bg_blur_help, 18);
        // The last slot is 19, which is why the array below is sized 20: slot 0 for the root plus
        // 19 ids.
        sViewsWithIds.put(R.id.bg_blur_out_next, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBgBlurBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each tagged or mapped view at its slot; a view whose id is absent
        // from sViewsWithIds is not captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityBgBlurBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's alphabetical parameter list, so the slot indices
        // jump around, for example 7, 10, 11, 12 and then 13 for the first five views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            );
        // Slot 0 is the root, which has no field in the parent and is kept only here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's marker tag, and setRootTag then stores this binding on the root so
        // that later lookups from the view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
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
        // The lock pairs with the writes in invalidateAll and executeBindings, because a long
        // write is not atomic in Java without it.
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
        // No observable fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a rebind only resets the flags to mark the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
