package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

/**
 * Binding for activity_hetu: the result image under an included title bar.
 */
public abstract class ActivityHetuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hetuImage;

  @NonNull
  public final CustomTitleBarBinding titleBar;

  protected ActivityHetuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hetuImage, CustomTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hetuImage = hetuImage;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityHetuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHetuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHetuBinding>inflateInternal(inflater, R.layout.activity_hetu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHetuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHetuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHetuBinding>inflateInternal(inflater, R.layout.activity_hetu, null, false, component);
  }

  public static ActivityHetuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHetuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_hetu for this cast to hold.
    return (ActivityHetuBinding)bind(component, view, R.layout.activity_hetu);
  }
}
