/*
 * Holds direct references to the four views of the activity_bg layout, and offers static factories
 * that either inflate that layout or wrap a view that was already inflated from it. Each
 * non-deprecated factory passes DataBindingUtil's default component to its deprecated twin. That
 * twin calls ViewDataBinding's inflate or bind helper, which builds the concrete subclass that
 * fills these fields.
 */
package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.seldano.cutout.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityBgBinding extends ViewDataBinding {
  /**
   * All four fields are final and are set once in the constructor, so a caller holding the binding
   * can read them directly for the binding's whole life.
   */
  @NonNull
  public final LinearLayout first;

  @NonNull
  public final ImageButton posterBack;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final SmartTabLayout viewpagertab;

  /**
   * The constructor is protected, so only a subclass that has already found the views can create
   * an instance; the local field count goes to ViewDataBinding, which uses it to track observable
   * fields.
   */
  protected ActivityBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout first, ImageButton posterBack, ViewPager viewpager,
      SmartTabLayout viewpagertab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.posterBack = posterBack;
    this.viewpager = viewpager;
    this.viewpagertab = viewpagertab;
  }

  @NonNull
  public static ActivityBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the new views are added to root; otherwise
    // root, if given, only supplies layout parameters.
    return ViewDataBinding.<ActivityBgBinding>inflateInternal(inflater, R.layout.activity_bg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the views detached and without parent layout parameters until
    // the caller adds them somewhere.
    return ViewDataBinding.<ActivityBgBinding>inflateInternal(inflater, R.layout.activity_bg, null, false, component);
  }

  public static ActivityBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the given view.
    return (ActivityBgBinding)bind(component, view, R.layout.activity_bg);
  }
}
