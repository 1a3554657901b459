/*
 * Holds the result ImageView and the included title bar's binding for activity_hetu.
 */
package com.seldano.cutout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_hetu: the result image under an included title bar.
 */
public abstract class ActivityHetuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hetuImage;

  @NonNull
  public final CustomTitleBarBinding titleBar;

  /**
   * titleBar is a nested binding rather than a view, so the title bar's own views are reached
   * through its fields. The Impl passes 1 observed field for it.
   */
  protected ActivityHetuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hetuImage, CustomTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hetuImage = hetuImage;
    this.titleBar = titleBar;
  }
}
