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

import com.seldano.cutout.R;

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

  @NonNull
  public static ActivityOnekeyCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnekeyCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnekeyCutoutBinding>inflateInternal(inflater, R.layout.activity_onekey_cutout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnekeyCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnekeyCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnekeyCutoutBinding>inflateInternal(inflater, R.layout.activity_onekey_cutout, null, false, component);
  }

  public static ActivityOnekeyCutoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnekeyCutoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_onekey_cutout for this cast to hold.
    return (ActivityOnekeyCutoutBinding)bind(component, view, R.layout.activity_onekey_cutout);
  }
}
