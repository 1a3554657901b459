/*
 * Two constructors set up the bindings. The one-argument constructor binds against the activity's
 * window decor view, so that window's content must already hold all eight ids. The two-argument
 * constructor looks the ids up in a fixed order and throws at the first one it cannot find,
 * leaving the later buttons without listeners. toSelectImage only receives a plain int, so the
 * button-to-code mapping lives in this class, and changing a number here changes what that button
 * asks for. unbind may run only once.
 */
package com.seldano.cutout.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cutout.R;

/**
 * Connects the eight button ids to the actions the activity gives them (back finishes, each
 * category picks an image with its code) and keeps each view so unbind can detach its listener.
 */
public class OneKeyCutOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its already-cleared check.
   */
  private OneKeyCutOutActivity target;

  /**
   * Each stored view is kept only so that unbind can remove the listener set on it.
   */
  private View backView;

  private View oneKeyMaoView;

  private View oneKeyCaopingView;

  private View oneKeyMeishiView;

  private View oneKeyHuaduoView;

  private View oneKeyJianzhuwuView;

  private View oneKeyTiankongView;

  private View oneKeyShanView;

  public OneKeyCutOutActivity_ViewBinding(OneKeyCutOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneKeyCutOutActivity_ViewBinding(final OneKeyCutOutActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_mao, "method 'onClick'");
    oneKeyMaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each category button passes its own fixed value: 5, 3, 4, 7, 6, 2 and 10, so no two
        // buttons pass the same number.
        target.toSelectImage(5);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_caoping, "method 'onClick'");
    oneKeyCaopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectImage(3);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_meishi, "method 'onClick'");
    oneKeyMeishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectImage(4);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_huaduo, "method 'onClick'");
    oneKeyHuaduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectImage(7);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_jianzhuwu, "method 'onClick'");
    oneKeyJianzhuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectImage(6);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_tiankong, "method 'onClick'");
    oneKeyTiankongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectImage(2);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_shan, "method 'onClick'");
    oneKeyShanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectImage(10);
      }
    });
  }

  @Override
  public void unbind() {
    // Checking target first makes a second call throw before it touches the views, which are null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture the final target parameter, so removing them stops these
    // views from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    oneKeyMaoView.setOnClickListener(null);
    oneKeyMaoView = null;
    oneKeyCaopingView.setOnClickListener(null);
    oneKeyCaopingView = null;
    oneKeyMeishiView.setOnClickListener(null);
    oneKeyMeishiView = null;
    oneKeyHuaduoView.setOnClickListener(null);
    oneKeyHuaduoView = null;
    oneKeyJianzhuwuView.setOnClickListener(null);
    oneKeyJianzhuwuView = null;
    oneKeyTiankongView.setOnClickListener(null);
    oneKeyTiankongView = null;
    oneKeyShanView.setOnClickListener(null);
    oneKeyShanView = null;
  }
}
