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

/**
 * Binding for activity_html. topBar is the included title bar; aboutWebview is the container the
 * web view is added to.
 */
public abstract class ActivityHtmlBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutWebview;

  @NonNull
  public final CustomTitleBarBinding topBar;

  protected ActivityHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutWebview, CustomTitleBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutWebview = aboutWebview;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHtmlBinding>inflateInternal(inflater, R.layout.activity_html, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHtmlBinding>inflateInternal(inflater, R.layout.activity_html, null, false, component);
  }

  public static ActivityHtmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_html for this cast to hold.
    return (ActivityHtmlBinding)bind(component, view, R.layout.activity_html);
  }
}
