/*
 * Holds direct references to the activity_fast_cutout_result layout: a RecyclerView, a save
 * TextView, a confirm RelativeLayout and the binding of an included title bar. Its static
 * factories either inflate that layout or attach to an existing view. The non-deprecated factories
 * pass DataBindingUtil's default component to their deprecated twins, which call ViewDataBinding's
 * helpers to build the concrete subclass that sets the fields.
 */
package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.cutout.R;

public abstract class ActivityFastCutoutResultBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout confirm;

  /**
   * The RecyclerView arrives without an adapter or layout manager, so code using the binding must
   * supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView save;

  /**
   * The binding of the included title bar; its views are reached through it.
   */
  @NonNull
  public final CustomTitleBarBinding titleBar;

  /**
   * Unlike the other parameters, titleBar is a binding rather than a view, so a subclass must
   * create or find that nested binding before calling this constructor.
   */
  protected ActivityFastCutoutResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout confirm, RecyclerView recyclerView, TextView save,
      CustomTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.recyclerView = recyclerView;
    this.save = save;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFastCutoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastCutoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the views are added to root; otherwise root,
    // if given, only supplies layout parameters.
    return ViewDataBinding.<ActivityFastCutoutResultBinding>inflateInternal(inflater, R.layout.activity_fast_cutout_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFastCutoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastCutoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached hierarchy that the caller must place itself.
    return ViewDataBinding.<ActivityFastCutoutResultBinding>inflateInternal(inflater, R.layout.activity_fast_cutout_result, null, false, component);
  }

  public static ActivityFastCutoutResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFastCutoutResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the given view.
    return (ActivityFastCutoutResultBinding)bind(component, view, R.layout.activity_fast_cutout_result);
  }
}
