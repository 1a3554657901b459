/*
 * Gives typed access to the views of the activity_save_success layout, including titleBar, which
 * is a nested CustomTitleBarBinding and not a plain view. Instances come from the static inflate
 * and bind methods, which hand R.layout.activity_save_success to ViewDataBinding. The concrete
 * subclass then fills these final fields once through the protected constructor. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

public abstract class ActivitySaveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adsall;

  @NonNull
  public final LinearLayout fff;

  @NonNull
  public final Button goToPhoto;

  @NonNull
  public final Button goToShare;

  @NonNull
  public final ImageView thumbImage;

  /**
   * Binding for the included title bar layout; its views are reached through this object, for
   * example titleBar.getRoot().
   */
  @NonNull
  public final CustomTitleBarBinding titleBar;

  @NonNull
  public final TextView toastSuccess;

  /**
   * The concrete subclass passes a local field count of 1, for titleBar, and its casts must match
   * this parameter order.
   */
  protected ActivitySaveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adsall, LinearLayout fff, Button goToPhoto, Button goToShare,
      ImageView thumbImage, CustomTitleBarBinding titleBar, TextView toastSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsall = adsall;
    this.fff = fff;
    this.goToPhoto = goToPhoto;
    this.goToShare = goToShare;
    this.thumbImage = thumbImage;
    this.titleBar = titleBar;
    this.toastSuccess = toastSuccess;
  }

  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveSuccessBinding>inflateInternal(inflater, R.layout.activity_save_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root stays detached until the caller adds
    // it.
    return ViewDataBinding.<ActivitySaveSuccessBinding>inflateInternal(inflater, R.layout.activity_save_success, null, false, component);
  }

  public static ActivitySaveSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base class picks the matching binding; the cast expects that
    // result.
    return (ActivitySaveSuccessBinding)bind(component, view, R.layout.activity_save_success);
  }
}
