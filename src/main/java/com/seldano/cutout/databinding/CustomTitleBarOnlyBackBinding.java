package com.seldano.cutout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
