/*
 * Binds HetuActivity's single hetuImage field to the hetu_image ImageView and clears it on unbind.
 * No listeners are attached, so unbind only nulls the field, and it throws if it already ran.
 */
package com.seldano.cutout.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cutout.R;

public class HetuActivity_ViewBinding implements Unbinder {
  private HetuActivity target;

  /**
   * Looks up in the decor view, so the content view must already be set.
   */
  public HetuActivity_ViewBinding(HetuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HetuActivity_ViewBinding(HetuActivity target, View source) {
    this.target = target;

    target.hetuImage = Utils.findRequiredViewAsType(source, R.id.hetu_image, "field 'hetuImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HetuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hetuImage = null;
  }
}
