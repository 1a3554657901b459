/*
 * Holds direct references to the nineteen views of the activity_bg_blur layout and provides static
 * factories to inflate that layout or attach to an existing view. The views fall into three
 * groups: an image area (selectImageAll, showImageBg, showImage, editImage, strokeBar), a
 * LinearLayout row of icon-and-text options, and a bottom bar with back, help and next buttons.
 * The non-deprecated factories pass DataBindingUtil's default component to their deprecated twins.
 * Those twins reach ViewDataBinding's helpers, which construct the concrete subclass that fills
 * every field.
 */
package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.R;

public abstract class ActivityBgBlurBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgBlur;

  @NonNull
  public final LinearLayout bgBlurExchangeBg;

  @NonNull
  public final ImageView bgBlurExchangeBgIcon;

  @NonNull
  public final TextView bgBlurExchangeBgText;

  @NonNull
  public final LinearLayout bgBlurExchangeImage;

  @NonNull
  public final ImageView bgBlurExchangeImageIcon;

  @NonNull
  public final ImageButton bgBlurHelp;

  @NonNull
  public final ImageView bgBlurIcon;

  @NonNull
  public final ImageButton bgBlurOutBack;

  @NonNull
  public final ImageButton bgBlurOutNext;

  @NonNull
  public final TextView bgBlurOutYiguangbangText;

  @NonNull
  public final TextView bgBlurText;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LinearLayout cutoutAll;

  /**
   * Four views make up the image area inside selectImageAll: showImageBg, showImage, editImage and
   * the strokeBar SeekBar.
   */
  @NonNull
  public final ImageView editImage;

  @NonNull
  public final RelativeLayout selectImageAll;

  @NonNull
  public final ImageView showImage;

  @NonNull
  public final ImageView showImageBg;

  /**
   * strokeBar is the only SeekBar in the layout; the subclass takes it from index 5 of its
   * bindings array.
   */
  @NonNull
  public final SeekBar strokeBar;

  /**
   * The view parameters follow the alphabetical order of the field names, not their order in the
   * layout, so a subclass must match this order. For example, the first view argument, bgBlur, is
   * taken from array index 7, and the last, strokeBar, from index 5.
   */
  protected ActivityBgBlurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgBlur, LinearLayout bgBlurExchangeBg, ImageView bgBlurExchangeBgIcon,
      TextView bgBlurExchangeBgText, LinearLayout bgBlurExchangeImage,
      ImageView bgBlurExchangeImageIcon, ImageButton bgBlurHelp, ImageView bgBlurIcon,
      ImageButton bgBlurOutBack, ImageButton bgBlurOutNext, TextView bgBlurOutYiguangbangText,
      TextView bgBlurText, RelativeLayout bottom, LinearLayout cutoutAll, ImageView editImage,
      RelativeLayout selectImageAll, ImageView showImage, ImageView showImageBg,
      SeekBar strokeBar) {
    // The base class is initialised before any field is assigned, so the fields are set only once
    // the root and the component are in place.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBlur = bgBlur;
    this.bgBlurExchangeBg = bgBlurExchangeBg;
    this.bgBlurExchangeBgIcon = bgBlurExchangeBgIcon;
    this.bgBlurExchangeBgText = bgBlurExchangeBgText;
    this.bgBlurExchangeImage = bgBlurExchangeImage;
    this.bgBlurExchangeImageIcon = bgBlurExchangeImageIcon;
    this.bgBlurHelp = bgBlurHelp;
    this.bgBlurIcon = bgBlurIcon;
    this.bgBlurOutBack = bgBlurOutBack;
    this.bgBlurOutNext = bgBlurOutNext;
    this.bgBlurOutYiguangbangText = bgBlurOutYiguangbangText;
    this.bgBlurText = bgBlurText;
    this.bottom = bottom;
    this.cutoutAll = cutoutAll;
    this.editImage = editImage;
    this.selectImageAll = selectImageAll;
    this.showImage = showImage;
    this.showImageBg = showImageBg;
    this.strokeBar = strokeBar;
  }

  @NonNull
  public static ActivityBgBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBgBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated views join root; otherwise
    // root, if given, only supplies layout parameters.
    return ViewDataBinding.<ActivityBgBlurBinding>inflateInternal(inflater, R.layout.activity_bg_blur, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBgBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBgBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached hierarchy that the caller must add to a parent or
    // set as content.
    return ViewDataBinding.<ActivityBgBlurBinding>inflateInternal(inflater, R.layout.activity_bg_blur, null, false, component);
  }

  public static ActivityBgBlurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBgBlurBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the given view.
    return (ActivityBgBlurBinding)bind(component, view, R.layout.activity_bg_blur);
  }
}
