package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.cutout.R;

/**
 * Binding for activity_obj_identify_result. titleBar is the binding of the included title bar,
 * so its views are reached through it.
 */
public abstract class ActivityObjIdentifyResultBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBarBinding titleBar;

  protected ActivityObjIdentifyResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout confirm, RecyclerView recyclerView, CustomTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityObjIdentifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjIdentifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityObjIdentifyResultBinding>inflateInternal(inflater, R.layout.activity_obj_identify_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityObjIdentifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjIdentifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjIdentifyResultBinding>inflateInternal(inflater, R.layout.activity_obj_identify_result, null, false, component);
  }

  public static ActivityObjIdentifyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityObjIdentifyResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_obj_identify_result for this cast to hold.
    return (ActivityObjIdentifyResultBinding)bind(component, view, R.layout.activity_obj_identify_result);
  }
}
