/*
 * Finds the result_image, view_all and select_label views inside a result row and stores them in
 * the ResultHolder's fields. findRequiredViewAsType throws when an id is missing or holds a
 * different view type. unbind clears those fields and the stored target.
 */
package com.seldano.cutout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cutout.R;

public class ObjIdentifyResultActivity$ResultAdapter$ResultHolder_ViewBinding implements Unbinder {
  private ObjIdentifyResultActivity.ResultAdapter.ResultHolder target;

  public ObjIdentifyResultActivity$ResultAdapter$ResultHolder_ViewBinding(
      ObjIdentifyResultActivity.ResultAdapter.ResultHolder target, View source) {
    this.target = target;

    target.resultImageView = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'resultImageView'", ImageView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", LinearLayout.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a second call
    // fails at the check below.
    ObjIdentifyResultActivity.ResultAdapter.ResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultImageView = null;
    target.viewAll = null;
    target.selectLabel = null;
  }
}
