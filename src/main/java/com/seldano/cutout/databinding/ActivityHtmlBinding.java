package com.seldano.cutout.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
