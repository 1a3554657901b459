/*
 * Fills ChangeSkyActivity's view fields from its inflated layout and sends clicks on three views
 * to the activity's single onClick, then reverses both on unbind. The constructor finds each view
 * by id under source. The clicked views are also kept here, because the target's fields hold none
 * of backView or sourceImageBottomAllView. Each instance unbinds once: unbind nulls target first,
 * so a repeat call throws.
 */
package com.seldano.cutout.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.seldano.cutout.R;

public class ChangeSkyActivity_ViewBinding implements Unbinder {
  private ChangeSkyActivity target;

  private View rightBtnView;

  private View backView;

  private View sourceImageBottomAllView;

  /**
   * Searches the window's decor view, so it works only once the content view is set; before that,
   * each required lookup throws.
   */
  public ChangeSkyActivity_ViewBinding(ChangeSkyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSkyActivity_ViewBinding(final ChangeSkyActivity target, View source) {
    this.target = target;

    target.skyImage = Utils.findRequiredViewAsType(source, R.id.sky_image, "field 'skyImage'", ImageView.class);
    target.sourceImageView = Utils.findRequiredViewAsType(source, R.id.source_image, "field 'sourceImageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_sky, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // A single lookup feeds both the rightBtn field and its listener, and the description names
    // both uses for the error raised when the id is absent.
    View view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    // All three listeners pass the clicked view to target.onClick, which must branch on its id;
    // the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.changeSkyAllView = Utils.findRequiredViewAsType(source, R.id.change_sky_all, "field 'changeSkyAllView'", RelativeLayout.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.sourceImageBottomView = Utils.findRequiredViewAsType(source, R.id.source_image_bottom, "field 'sourceImageBottomView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_image_bottom_all, "method 'onClick'");
    sourceImageBottomAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeSkyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skyImage = null;
    target.sourceImageView = null;
    target.recyclerView = null;
    target.titleView = null;
    target.rightBtn = null;
    target.changeSkyAllView = null;
    target.spinKit = null;
    target.sourceImageBottomView = null;

    // Detaching each listener before dropping the view stops the still-alive view from holding a
    // listener that captures target.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    sourceImageBottomAllView.setOnClickListener(null);
    sourceImageBottomAllView = null;
  }
}
