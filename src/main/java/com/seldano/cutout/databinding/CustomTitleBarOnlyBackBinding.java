package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

/**
 * Binding for custom_title_bar_only_back: a back button and a title that screens use as a text
 * button.
 */
public abstract class CustomTitleBarOnlyBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView title;

  protected CustomTitleBarOnlyBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
  }

  @NonNull
  public static CustomTitleBarOnlyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTitleBarOnlyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTitleBarOnlyBackBinding>inflateInternal(inflater, R.layout.custom_title_bar_only_back, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTitleBarOnlyBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTitleBarOnlyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTitleBarOnlyBackBinding>inflateInternal(inflater, R.layout.custom_title_bar_only_back, null, false, component);
  }

  public static CustomTitleBarOnlyBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTitleBarOnlyBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of custom_title_bar_only_back for this cast to hold.
    return (CustomTitleBarOnlyBackBinding)bind(component, view, R.layout.custom_title_bar_only_back);
  }
}
