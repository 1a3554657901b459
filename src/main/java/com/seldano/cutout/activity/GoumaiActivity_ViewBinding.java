/*
 * Binds GoumaiActivity's four view fields from its layout and routes clicks on back and goumai to
 * its onClick, which switches on the view id. unbind clears the fields and both listeners, and
 * throws if called twice.
 */
package com.seldano.cutout.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cutout.R;

public class GoumaiActivity_ViewBinding implements Unbinder {
  private GoumaiActivity target;

  private View backView;

  private View goumaiView;

  /**
   * Searches the decor view, so it needs the content view already set.
   */
  public GoumaiActivity_ViewBinding(GoumaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoumaiActivity_ViewBinding(final GoumaiActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back and goumai are each found once and serve as both field and click source; the kept
    // references let unbind detach them.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rightBtn is bound as a field only and gets no listener.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.goumai, "field 'goumai' and method 'onClick'");
    target.goumai = Utils.castView(view, R.id.goumai, "field 'goumai'", Button.class);
    goumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoumaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.rightBtn = null;
    target.goumai = null;

    // Listeners are removed before the views are dropped, so the views stop holding listeners that
    // capture target.
    backView.setOnClickListener(null);
    backView = null;
    goumaiView.setOnClickListener(null);
    goumaiView = null;
  }
}
