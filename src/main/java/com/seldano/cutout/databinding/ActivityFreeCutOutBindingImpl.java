/*
 * Maps the views of activity_free_cut_out into slots and passes them to ActivityFreeCutOutBinding.
 * The layout has 28 slots: slot 0 is the root RelativeLayout, and slots 1 to 27 come from the id
 * table below. There are no includes, variables or observed fields, so the dirty flag only records
 * that a rebind was requested, and executing bindings just clears it.
 */
package com.seldano.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

/**
 * Concrete binding for activity_free_cut_out. It has no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityFreeCutOutBindingImpl extends ActivityFreeCutOutBinding {

    /**
     * Null because this layout includes no other layouts, unlike the screens that have a title
     * bar.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. The numbers follow
        // layout order, for example select_image_all is 1 and free_cut_out_next is 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_image_all, 1);
        sViewsWithIds.put(R.id.gestureView, 2);
        sViewsWithIds.put(R.id.drawView, 3);
        sViewsWithIds.put(R.id.select_image_bg, 4);
        sViewsWithIds.put(R.id.edit_image, 5);
        sViewsWithIds.put(R.id.loadingModal, 6);
        sViewsWithIds.put(R.id.strokeBar_all, 7);
        sViewsWithIds.put(R.id.strokeBar, 8);
        sViewsWithIds.put(R.id.distance_all, 9);
        sViewsWithIds.put(R.id.distance, 10);
        sViewsWithIds.put(R.id.free_clear_bg, 11);
        sViewsWithIds.put(R.id.free_cut_out_free_icon, 12);
        sViewsWithIds.put(R.id.free_cut_out_free_text, 13);
        sViewsWithIds.put(R.id.free_identify_object, 14);
        sViewsWithIds.put(R.id.free_cut_out_yiguangbang, 15);
        sViewsWithIds.put(R.id.free_cut_out_yiguangbang_icon, 16);
        sViewsWithIds.put(R.id.free_cut_out_yiguangbang_text, 17);
        sViewsWithIds.put(R.id.free_cut_out_cachu, 18);
        sViewsWithIds.put(R.id.free_cut_out_cachu_icon, 19);
        sViewsWithIds.put(R.id.free_cut_out_cachu_text, 20);
        sViewsWithIds.put(R.id.person_cut_out_scale, 21);
        sViewsWithIds.put(R.id.person_cut_out_scale_icon, 22);
        sViewsWithIds.put(R.id.person_cut_out_scale_text, 23);
        sViewsWithIds.put(R.id.free_cut_out_back, 24);
        sViewsWithIds.put(R.id.free_cut_out_undo, 25);
        sViewsWithIds.put(R.id.free_cut_out_reundo, 26);
        sViewsWithIds.put(R.id.free_cut_out_next, 27);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFreeCutOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one more than the highest slot in the table, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityFreeCutOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. The arguments follow the base class's alphabetical
        // parameters, so the slots come out of order: distance is the first argument but comes
        // from slot 10, and strokeBarAll is the last argument but comes from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.github.gabrielbb.cutout.DrawView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (com.alexvasilkov.gestures.views.GestureFrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty, so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means everything is invalid. requestRebind schedules
                // executeBindings.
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
        // No variables exist, so every id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does. Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
