/*
 * Holds final references to a screen's views so callers reach them without lookups. These include
 * many RelativeLayout rows, ImageViews, TextView labels, a pushToggle ImageView, an unregister
 * Button and an included white title bar. The constructor stores every argument unchanged, and a
 * concrete subclass supplies them.
 */
package com.seldano.cutout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_person, the settings screen. topBar is the binding of the included white
 * title bar; the constructor takes the views in alphabetical field order.
 */
public abstract class ActivityPersonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView loginOrRegister;

  @NonNull
  public final RelativeLayout myAdvice;

  @NonNull
  public final RelativeLayout myComment;

  @NonNull
  public final RelativeLayout myGuide;

  @NonNull
  public final RelativeLayout myMengzhao;

  @NonNull
  public final RelativeLayout myPrivate;

  @NonNull
  public final RelativeLayout myPush;

  @NonNull
  public final RelativeLayout myUser;

  @NonNull
  public final RelativeLayout personAll;

  @NonNull
  public final TextView proLabel;

  @NonNull
  public final ImageView pushToggle;

  @NonNull
  public final RelativeLayout shareApp;

  /**
   * Unlike the other fields, this is the included layout's own binding, so its back, rightBtn and
   * title views are reached through it.
   */
  @NonNull
  public final CustomTitleBarWhiteBinding topBar;

  @NonNull
  public final Button unregister;

  /**
   * Twenty-three references follow the three ViewDataBinding arguments. A subclass must pass them
   * in exactly this order, because many share a type and a swap would still compile.
   */
  protected ActivityPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView imageEight, ImageView imageFive, ImageView imageFour,
      ImageView imageOne, ImageView imageSeven, ImageView imageSix, ImageView imageThree,
      ImageView imageTwo, TextView loginOrRegister, RelativeLayout myAdvice,
      RelativeLayout myComment, RelativeLayout myGuide, RelativeLayout myMengzhao,
      RelativeLayout myPrivate, RelativeLayout myPush, RelativeLayout myUser,
      RelativeLayout personAll, TextView proLabel, ImageView pushToggle, RelativeLayout shareApp,
      CustomTitleBarWhiteBinding topBar, Button unregister) {
    // _localFieldCount is handed to ViewDataBinding as the number of observed fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.loginOrRegister = loginOrRegister;
    this.myAdvice = myAdvice;
    this.myComment = myComment;
    this.myGuide = myGuide;
    this.myMengzhao = myMengzhao;
    this.myPrivate = myPrivate;
    this.myPush = myPush;
    this.myUser = myUser;
    this.personAll = personAll;
    this.proLabel = proLabel;
    this.pushToggle = pushToggle;
    this.shareApp = shareApp;
    this.topBar = topBar;
    this.unregister = unregister;
  }
}
