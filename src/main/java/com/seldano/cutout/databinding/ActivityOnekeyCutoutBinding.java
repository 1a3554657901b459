/*
 * Holds final references to a screen's views so callers reach them without lookups: a back button,
 * a title, a RelativeLayout title bar and seven ImageViews. A concrete subclass finds the views
 * and passes them in.
 */
package com.seldano.cutout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_onekey_cutout: the title bar views and the seven category buttons.
 */
public abstract class ActivityOnekeyCutoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView oneKeyCaoping;

  @NonNull
  public final ImageView oneKeyHuaduo;

  @NonNull
  public final ImageView oneKeyJianzhuwu;

  @NonNull
  public final ImageView oneKeyMao;

  @NonNull
  public final ImageView oneKeyMeishi;

  @NonNull
  public final ImageView oneKeyShan;

  @NonNull
  public final ImageView oneKeyTiankong;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Views are stored as given, in parameter order, and the subclass's casts must match that order;
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
   */
  protected ActivityOnekeyCutoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, ImageView oneKeyCaoping, ImageView oneKeyHuaduo, ImageView oneKeyJianzhuwu,
      ImageView oneKeyMao, ImageView oneKeyMeishi, ImageView oneKeyShan, ImageView oneKeyTiankong,
      TextView title, RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.oneKeyCaoping = oneKeyCaoping;
    this.oneKeyHuaduo = oneKeyHuaduo;
    this.oneKeyJianzhuwu = oneKeyJianzhuwu;
    this.oneKeyMao = oneKeyMao;
    this.oneKeyMeishi = oneKeyMeishi;
    this.oneKeyShan = oneKeyShan;
    this.oneKeyTiankong = oneKeyTiankong;
    this.title = title;
    this.titleBar = titleBar;
  }
}
