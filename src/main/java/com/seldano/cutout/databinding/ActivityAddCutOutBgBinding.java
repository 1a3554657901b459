/*
 * Exposes the views of the activity_add_cut_out_bg layout as final fields, filled in by a concrete
 * subclass through the protected constructor. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that do take one.
 */
package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;
import com.photoeditor.PhotoEditorView;

public abstract class ActivityAddCutOutBgBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addBgLocalPhoto;

  @NonNull
  public final RelativeLayout addBgNetworkPhoto;

  @NonNull
  public final RelativeLayout addBgNoBg;

  @NonNull
  public final PhotoEditorView photoEditorView;

  /**
   * A nested binding for an included title-bar layout, not a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final CustomTitleBarOnlyBackBinding topBar;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
   * arguments must already be resolved from the inflated layout.
   */
  protected ActivityAddCutOutBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addBgLocalPhoto, RelativeLayout addBgNetworkPhoto,
      RelativeLayout addBgNoBg, PhotoEditorView photoEditorView,
      CustomTitleBarOnlyBackBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBgLocalPhoto = addBgLocalPhoto;
    this.addBgNetworkPhoto = addBgNetworkPhoto;
    this.addBgNoBg = addBgNoBg;
    this.photoEditorView = photoEditorView;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityAddCutOutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both overloads produce
    // the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCutOutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCutOutBgBinding>inflateInternal(inflater, R.layout.activity_add_cut_out_bg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCutOutBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCutOutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back unattached and the caller
    // adds it, for example with setContentView.
    return ViewDataBinding.<ActivityAddCutOutBgBinding>inflateInternal(inflater, R.layout.activity_add_cut_out_bg, null, false, component);
  }

  public static ActivityAddCutOutBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCutOutBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the view up against this layout id and returns the general binding type,
    // hence the cast.
    return (ActivityAddCutOutBgBinding)bind(component, view, R.layout.activity_add_cut_out_bg);
  }
}
