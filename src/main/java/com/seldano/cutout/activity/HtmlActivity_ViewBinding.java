/*
 * Binds HtmlActivity's four view fields from its layout and makes the back button finish the
 * activity. unbind clears the fields and that listener, and throws on a second call.
 */
package com.seldano.cutout.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cutout.R;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  private View backView;

  public HtmlActivity_ViewBinding(HtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    // Unlike the other listeners in these bindings, this one calls target.finish directly instead
    // of going through an onClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    // aboutWebview takes the about_webview view as a RelativeLayout, and castView throws if the
    // layout gives it another type.
    target.aboutWebview = Utils.findRequiredViewAsType(source, R.id.about_webview, "field 'aboutWebview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.back = null;
    target.rightBtn = null;
    target.aboutWebview = null;

    // Clearing the listener removes the captured target from the back view it was attached to.
    backView.setOnClickListener(null);
    backView = null;
  }
}
