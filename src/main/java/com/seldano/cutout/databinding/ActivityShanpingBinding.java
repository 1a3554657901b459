/*
 * Gives typed access to three views of the activity_shanping layout: a RelativeLayout, an
 * ImageView and a ShimmerTextView from the app's own shmmView package. The static inflate and bind
 * methods hand R.layout.activity_shanping to ViewDataBinding, which creates the concrete subclass
 * that fills these final fields once through the protected constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;
import com.seldano.cutout.shmmView.ShimmerTextView;

public abstract class ActivityShanpingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allads;

  @NonNull
  public final ImageView shanpingImage;

  /**
   * Typed as ShimmerTextView, so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final ShimmerTextView titanicTv;

  /**
   * The base class takes the component, root and local field count first; each view is then stored
   * as given.
   */
  protected ActivityShanpingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allads, ImageView shanpingImage, ShimmerTextView titanicTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allads = allads;
    this.shanpingImage = shanpingImage;
    this.titanicTv = titanicTv;
  }

  @NonNull
  public static ActivityShanpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShanpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null.
    return ViewDataBinding.<ActivityShanpingBinding>inflateInternal(inflater, R.layout.activity_shanping, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShanpingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShanpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityShanpingBinding>inflateInternal(inflater, R.layout.activity_shanping, null, false, component);
  }

  public static ActivityShanpingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShanpingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base class picks the matching binding; the cast assumes that
    // result.
    return (ActivityShanpingBinding)bind(component, view, R.layout.activity_shanping);
  }
}
