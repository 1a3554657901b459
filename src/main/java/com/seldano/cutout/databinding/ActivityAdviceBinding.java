/*
 * Exposes the views of the activity_advice layout as final fields: two text inputs with their
 * TextInputLayout wrappers, two RelativeLayout containers and an included white title bar. A
 * concrete subclass resolves these views and passes them to the protected constructor. The static
 * inflate and bind factories all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldano.cutout.R;

public abstract class ActivityAdviceBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberEt;

  @NonNull
  public final TextInputLayout relativeLayoutUsername;

  @NonNull
  public final RelativeLayout second;

  /**
   * A nested binding for the included custom_title_bar_white layout; its own views are reached
   * through it.
   */
  @NonNull
  public final CustomTitleBarWhiteBinding titleBar;

  /**
   * The base class gets the observed-field count; the remaining arguments are assigned to the
   * public fields in the same order.
   */
  protected ActivityAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextUsername, RelativeLayout first, EditText phoneNumber,
      TextInputLayout phoneNumberEt, TextInputLayout relativeLayoutUsername,
      RelativeLayout second, CustomTitleBarWhiteBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextUsername = editTextUsername;
    this.first = first;
    this.phoneNumber = phoneNumber;
    this.phoneNumberEt = phoneNumberEt;
    this.relativeLayoutUsername = relativeLayoutUsername;
    this.second = second;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the returned root is not attached; the caller must add it to
    // a window or parent.
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, null, false, component);
  }

  public static ActivityAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the existing view up against activity_advice; the cast narrows the general binding
    // that the base returns.
    return (ActivityAdviceBinding)bind(component, view, R.layout.activity_advice);
  }
}
