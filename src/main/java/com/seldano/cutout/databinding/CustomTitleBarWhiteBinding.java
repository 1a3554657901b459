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
 * Binding for custom_title_bar_white, the white title bar included by the settings and feedback
 * screens.
 */
public abstract class CustomTitleBarWhiteBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final TextView title;

  protected CustomTitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, ImageButton rightBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @NonNull
  public static CustomTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTitleBarWhiteBinding>inflateInternal(inflater, R.layout.custom_title_bar_white, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTitleBarWhiteBinding>inflateInternal(inflater, R.layout.custom_title_bar_white, null, false, component);
  }

  public static CustomTitleBarWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTitleBarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of custom_title_bar_white for this cast to hold.
    return (CustomTitleBarWhiteBinding)bind(component, view, R.layout.custom_title_bar_white);
  }
}
