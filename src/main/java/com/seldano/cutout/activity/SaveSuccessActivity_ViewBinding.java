/*
 * Binds SaveSuccessActivity's container and thumbnail fields and sends clicks from four views
 * (photo, share, back and the right button) to the activity's single onClick(View). Only container
 * and thumbImage are stored on the activity; the four clickable views are kept only in this
 * class's fields so unbind can detach their listeners. The constructor does every lookup and
 * throws if a view is missing or has the wrong type, and unbind works only once.
 */
package com.seldano.cutout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cutout.R;

public class SaveSuccessActivity_ViewBinding implements Unbinder {
  private SaveSuccessActivity target;

  private View goToPhotoClick;

  private View goToShareClick;

  private View backClick;

  private View rightBtnClick;

  public SaveSuccessActivity_ViewBinding(SaveSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveSuccessActivity_ViewBinding(final SaveSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The field container is bound from the id adsall, so search by that id when changing the
    // layout.
    target.container = Utils.findRequiredViewAsType(source, R.id.adsall, "field 'container'", RelativeLayout.class);
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.go_to_photo, "method 'onClick'");
    goToPhotoClick = view;
    // All four listeners call the same onClick(View), so the activity must dispatch on the view's
    // id. The debouncing base ignores a repeat click until its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_share, "method 'onClick'");
    goToShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    rightBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveSuccessActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.thumbImage = null;

    // Each click view is non-null here, since the constructor stores all four or throws.
    goToPhotoClick.setOnClickListener(null);
    goToPhotoClick = null;
    goToShareClick.setOnClickListener(null);
    goToShareClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    rightBtnClick.setOnClickListener(null);
    rightBtnClick = null;
  }
}
