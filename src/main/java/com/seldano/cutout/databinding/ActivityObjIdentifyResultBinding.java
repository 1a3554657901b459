package com.seldano.cutout.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
}
