/*
 * Gives the white title bar's back button, right button and title text as final fields. An
 * including screen reaches them through its binding field, and a subclass supplies the views.
 */
package com.seldano.cutout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /**
   * Arguments are stored unchanged in parameter order.
   */
  protected CustomTitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, ImageButton rightBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.rightBtn = rightBtn;
    this.title = title;
  }
}
