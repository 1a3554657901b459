/*
 * Holds direct references to the twelve views of the activity_change_sky layout and provides
 * static factories to inflate it or to attach to a view built from it. The views form a title bar,
 * a central area with two stacked ImageViews, and a bottom area with a preview image, a
 * RecyclerView list and a SpinKitView loading indicator. The non-deprecated factories pass
 * DataBindingUtil's default component to their deprecated twins, which call ViewDataBinding's
 * helpers to create the concrete subclass that sets every field.
 */
package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.seldano.cutout.R;

public abstract class ActivityChangeSkyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout bottom;

  /**
   * This container holds the two ImageViews skyImage and sourceImage.
   */
  @NonNull
  public final RelativeLayout changeSkyAll;

  /**
   * The RecyclerView arrives without an adapter or layout manager; code using the binding must
   * supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView listSky;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final ImageView skyImage;

  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final ImageView sourceImageBottom;

  @NonNull
  public final RelativeLayout sourceImageBottomAll;

  /**
   * The SpinKitView comes from the com.github.ybq spinkit library.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView title;

  /**
   * The title bar contains the back button, the title text and rightBtn.
   */
  @NonNull
  public final RelativeLayout titleBar;

  /**
   * The view parameters follow the alphabetical order of the field names. For example, back comes
   * first and is read from slot 3, while titleBar comes last and is read from slot 1, so a
   * subclass must match this order exactly.
   */
  protected ActivityChangeSkyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, RelativeLayout bottom, RelativeLayout changeSkyAll,
      RecyclerView listSky, ImageButton rightBtn, ImageView skyImage, ImageView sourceImage,
      ImageView sourceImageBottom, RelativeLayout sourceImageBottomAll, SpinKitView spinKit,
      TextView title, RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottom = bottom;
    this.changeSkyAll = changeSkyAll;
    this.listSky = listSky;
    this.rightBtn = rightBtn;
    this.skyImage = skyImage;
    this.sourceImage = sourceImage;
    this.sourceImageBottom = sourceImageBottom;
    this.sourceImageBottomAll = sourceImageBottomAll;
    this.spinKit = spinKit;
    this.title = title;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChangeSkyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeSkyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the views are added to root; otherwise root,
    // if given, only supplies layout parameters.
    return ViewDataBinding.<ActivityChangeSkyBinding>inflateInternal(inflater, R.layout.activity_change_sky, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeSkyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeSkyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached hierarchy.
    return ViewDataBinding.<ActivityChangeSkyBinding>inflateInternal(inflater, R.layout.activity_change_sky, null, false, component);
  }

  public static ActivityChangeSkyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeSkyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the given view.
    return (ActivityChangeSkyBinding)bind(component, view, R.layout.activity_change_sky);
  }
}
