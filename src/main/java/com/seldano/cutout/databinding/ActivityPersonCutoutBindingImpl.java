/*
 * Concrete binding for the cutout screen: the public constructor runs mapBindings once over the
 * root to fill a 31-slot array, and the private constructor casts those slots into the parent's
 * view fields. There are no included layouts (sIncludes is null) and no observable fields (local
 * field count 0). As a result, after construction mDirtyFlags holds only 0x1L or 0, and
 * executeBindings just clears it. A requested rebind therefore changes no view; the class only
 * supplies view lookup.
 */
package com.seldano.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.github.gabrielbb.cutout.DrawView;
import com.seldano.cutout.R;

public class ActivityPersonCutoutBindingImpl extends ActivityPersonCutoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 30; slot 0 is the root RelativeLayout, which has no entry here and is
        // read directly as bindings[0].
        sViewsWithIds.put(R.id.select_image_all, 1);
        sViewsWithIds.put(R.id.gestureView, 2);
        sViewsWithIds.put(R.id.drawViewLayout, 3);
        sViewsWithIds.put(R.id.drawView, 4);
        sViewsWithIds.put(R.id.select_image_bg, 5);
        sViewsWithIds.put(R.id.edit_image, 6);
        sViewsWithIds.put(R.id.loadingModal, 7);
        sViewsWithIds.put(R.id.loadingView, 8);
        sViewsWithIds.put(R.id.strokeBar_all, 9);
        sViewsWithIds.put(R.id.strokeBar, 10);
        sViewsWithIds.put(R.id.distance_all, 11);
        sViewsWithIds.put(R.id.distance, 12);
        sViewsWithIds.put(R.id.cutout_all, 13);
        sViewsWithIds.put(R.id.person_cut_out_person, 14);
        sViewsWithIds.put(R.id.person_cut_out_person_icon, 15);
        sViewsWithIds.put(R.id.person_cut_out_person_text, 16);
        sViewsWithIds.put(R.id.person_cut_out_yiguangbang, 17);
        sViewsWithIds.put(R.id.person_cut_out_yiguangbang_icon, 18);
        sViewsWithIds.put(R.id.person_cut_out_yiguangbang_text, 19);
        sViewsWithIds.put(R.id.person_cut_out_cachu, 20);
        sViewsWithIds.put(R.id.person_cut_out_cachu_icon, 21);
        sViewsWithIds.put(R.id.person_cut_out_cachu_text, 22);
        sViewsWithIds.put(R.id.person_cut_out_scale, 23);
        sViewsWithIds.put(R.id.person_cut_out_scale_icon, 24);
        sViewsWithIds.put(R.id.person_cut_out_scale_text, 25);
        sViewsWithIds.put(R.id.bottom, 26);
        sViewsWithIds.put(R.id.person_cut_out_back, 27);
        sViewsWithIds.put(R.id.person_cut_out_undo, 28);
        sViewsWithIds.put(R.id.person_cut_out_reundo, 29);
        sViewsWithIds.put(R.id.person_cut_out_next, 30);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPersonCutoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root slot plus the 30 id slots above; it has to cover the highest slot, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPersonCutoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing observable is tracked; arguments follow the parent's
        // parameter order, so slot 26 (R.id.bottom) comes first.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[26]
            , (LinearLayout) bindings[13]
            , (SeekBar) bindings[12]
            , (LinearLayout) bindings[11]
            , (DrawView) bindings[4]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[6]
            , (GestureFrameLayout) bindings[2]
            , (RelativeLayout) bindings[7]
            , (ProgressBar) bindings[8]
            , (ImageButton) bindings[27]
            , (LinearLayout) bindings[20]
            , (ImageView) bindings[21]
            , (TextView) bindings[22]
            , (ImageButton) bindings[30]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (ImageButton) bindings[29]
            , (LinearLayout) bindings[23]
            , (ImageView) bindings[24]
            , (TextView) bindings[25]
            , (ImageButton) bindings[28]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[19]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[5]
            , (SeekBar) bindings[10]
            , (LinearLayout) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with flag 0 and requests one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is tied to no variable and only marks that a rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use for writes; with no
        // child bindings, this flag is the only source of pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields the switch has no cases, so every change report returns false and
        // requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no expressions or child bindings to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
