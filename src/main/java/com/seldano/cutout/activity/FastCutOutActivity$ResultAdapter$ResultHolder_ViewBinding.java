/*
 * Looks up three child views by id inside one row view and stores them on a result holder, then
 * clears those references on unbind. The constructor fills the fields, and unbind may run only
 * once afterwards.
 */
package com.seldano.cutout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cutout.R;

/**
 * Binds result_image, view_all and select_label inside one row view.
 */
public class FastCutOutActivity$ResultAdapter$ResultHolder_ViewBinding implements Unbinder {
  private FastCutOutActivity.ResultAdapter.ResultHolder target;

  public FastCutOutActivity$ResultAdapter$ResultHolder_ViewBinding(FastCutOutActivity.ResultAdapter.ResultHolder target,
      View source) {
    this.target = target;

    // The call throws if the id is absent from source or the view is not of the given type; the
    // quoted text names the field in that error.
    target.resultImageView = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'resultImageView'", ImageView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", LinearLayout.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    FastCutOutActivity.ResultAdapter.ResultHolder target = this.target;
    // Because target is nulled on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultImageView = null;
    target.viewAll = null;
    target.selectLabel = null;
  }
}
