/*
 * Fills FreeCutOutActivity's view fields from its inflated layout and sends clicks on eleven views
 * to the activity's one onClick, then reverses both on unbind. The constructor finds each view by
 * id under source and casts it where the field has a concrete type. Any missing id or wrong type
 * makes the lookup throw, so the layout and the activity's fields must match. Six clicked views
 * are also stored in target fields and five are click-only; all eleven are kept here so unbind can
 * remove their listeners. unbind nulls target first, so it works once.
 */
package com.seldano.cutout.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alexvasilkov.gestures.views.interfaces.GestureView;
import com.github.gabrielbb.cutout.DrawView;
import com.seldano.cutout.R;

public class FreeCutOutActivity_ViewBinding implements Unbinder {
  private FreeCutOutActivity target;

  /**
   * These eleven references exist for unbind; the click-only ones are held nowhere else, so
   * without them their listeners could not be removed.
   */
  private View editImageView;

  private View freeCutOutBackView;

  private View freeCutOutUndoView;

  private View freeCutOutReundoView;

  private View freeCutOutNextView;

  private View selectImageAllView;

  private View personCutOutScaleView;

  private View freeClearBgView;

  private View freeIdentifyObjectView;

  private View freeCutOutYiguangbangView;

  private View freeCutOutCachuView;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  public FreeCutOutActivity_ViewBinding(FreeCutOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Steps run in order and each required lookup can throw, so a failure partway leaves earlier
   * fields set and later listeners unattached.
   */
  public FreeCutOutActivity_ViewBinding(final FreeCutOutActivity target, View source) {
    this.target = target;

    target.selectImageBgView = Utils.findRequiredViewAsType(source, R.id.select_image_bg, "field 'selectImageBgView'", ImageView.class);
    // Views that are both fields and click sources are found once with findRequiredView, then
    // castView checks the type; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.edit_image, "field 'editImageView' and method 'onClick'");
    target.editImageView = Utils.castView(view, R.id.edit_image, "field 'editImageView'", ImageView.class);
    editImageView = view;
    // Each listener hands the clicked view to target.onClick, so that method tells the eleven
    // sources apart by id; the debouncing base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_cut_out_back, "field 'freeCutOutBack' and method 'onClick'");
    target.freeCutOutBack = Utils.castView(view, R.id.free_cut_out_back, "field 'freeCutOutBack'", ImageButton.class);
    freeCutOutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_cut_out_undo, "field 'freeCutOutUndo' and method 'onClick'");
    target.freeCutOutUndo = Utils.castView(view, R.id.free_cut_out_undo, "field 'freeCutOutUndo'", ImageButton.class);
    freeCutOutUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_cut_out_reundo, "field 'freeCutOutReundo' and method 'onClick'");
    target.freeCutOutReundo = Utils.castView(view, R.id.free_cut_out_reundo, "field 'freeCutOutReundo'", ImageButton.class);
    freeCutOutReundoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_cut_out_next, "field 'freeCutOutNext' and method 'onClick'");
    target.freeCutOutNext = Utils.castView(view, R.id.free_cut_out_next, "field 'freeCutOutNext'", ImageButton.class);
    freeCutOutNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain field bindings like this one get no listener and are cleared only by the field nulling
    // in unbind.
    target.drawView = Utils.findRequiredViewAsType(source, R.id.drawView, "field 'drawView'", DrawView.class);
    target.loadingModal = Utils.findRequiredViewAsType(source, R.id.loadingModal, "field 'loadingModal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_image_all, "field 'selectImageAll' and method 'onClick'");
    // selectImageAll is the only field-and-click view typed as RelativeLayout; the other five are
    // ImageView or ImageButton.
    target.selectImageAll = Utils.castView(view, R.id.select_image_all, "field 'selectImageAll'", RelativeLayout.class);
    selectImageAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The icon and text pairs are bound as fields only; clicks for the yiguangbang, cachu and
    // scale groups are wired on the separate ids free_cut_out_yiguangbang, free_cut_out_cachu and
    // person_cut_out_scale below.
    target.freeCutOutFreeIcon = Utils.findRequiredViewAsType(source, R.id.free_cut_out_free_icon, "field 'freeCutOutFreeIcon'", ImageView.class);
    target.freeCutOutFreeText = Utils.findRequiredViewAsType(source, R.id.free_cut_out_free_text, "field 'freeCutOutFreeText'", TextView.class);
    target.freeCutOutYiguangbangIcon = Utils.findRequiredViewAsType(source, R.id.free_cut_out_yiguangbang_icon, "field 'freeCutOutYiguangbangIcon'", ImageView.class);
    target.freeCutOutYiguangbangText = Utils.findRequiredViewAsType(source, R.id.free_cut_out_yiguangbang_text, "field 'freeCutOutYiguangbangText'", TextView.class);
    target.freeCutOutCachuIcon = Utils.findRequiredViewAsType(source, R.id.free_cut_out_cachu_icon, "field 'freeCutOutCachuIcon'", ImageView.class);
    target.freeCutOutCachuText = Utils.findRequiredViewAsType(source, R.id.free_cut_out_cachu_text, "field 'freeCutOutCachuText'", TextView.class);
    // strokeBar and distanceBar are bound as SeekBars, but this class attaches no change listener
    // to them.
    target.strokeBar = Utils.findRequiredViewAsType(source, R.id.strokeBar, "field 'strokeBar'", SeekBar.class);
    target.personCutOutScaleIcon = Utils.findRequiredViewAsType(source, R.id.person_cut_out_scale_icon, "field 'personCutOutScaleIcon'", ImageView.class);
    target.personCutOutScaleText = Utils.findRequiredViewAsType(source, R.id.person_cut_out_scale_text, "field 'personCutOutScaleText'", TextView.class);
    target.gestureView = Utils.findRequiredViewAsType(source, R.id.gestureView, "field 'gestureView'", GestureView.class);
    target.distanceBar = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceBar'", SeekBar.class);
    // These two use findRequiredView without a cast, so the fields receive a plain View with no
    // type check.
    target.distanceViewAll = Utils.findRequiredView(source, R.id.distance_all, "field 'distanceViewAll'");
    target.strokeBarViewAll = Utils.findRequiredView(source, R.id.strokeBar_all, "field 'strokeBarViewAll'");
    // From here on, five views are bound for clicks alone: no target field is set, only the local
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.person_cut_out_scale, "method 'onClick'");
    personCutOutScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_clear_bg, "method 'onClick'");
    freeClearBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_identify_object, "method 'onClick'");
    freeIdentifyObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_cut_out_yiguangbang, "method 'onClick'");
    freeCutOutYiguangbangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_cut_out_cachu, "method 'onClick'");
    freeCutOutCachuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FreeCutOutActivity target = this.target;
    // A second call throws because target is nulled just below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two target fields are nulled, so the activity no longer refers to the layout's
    // views after unbinding.
    target.selectImageBgView = null;
    target.editImageView = null;
    target.freeCutOutBack = null;
    target.freeCutOutUndo = null;
    target.freeCutOutReundo = null;
    target.freeCutOutNext = null;
    target.drawView = null;
    target.loadingModal = null;
    target.selectImageAll = null;
    target.freeCutOutFreeIcon = null;
    target.freeCutOutFreeText = null;
    target.freeCutOutYiguangbangIcon = null;
    target.freeCutOutYiguangbangText = null;
    target.freeCutOutCachuIcon = null;
    target.freeCutOutCachuText = null;
    target.strokeBar = null;
    target.personCutOutScaleIcon = null;
    target.personCutOutScaleText = null;
    target.gestureView = null;
    target.distanceBar = null;
    target.distanceViewAll = null;
    target.strokeBarViewAll = null;

    // Each listener is cleared before its reference is dropped, so the views no longer keep
    // listeners that capture target.
    editImageView.setOnClickListener(null);
    editImageView = null;
    freeCutOutBackView.setOnClickListener(null);
    freeCutOutBackView = null;
    freeCutOutUndoView.setOnClickListener(null);
    freeCutOutUndoView = null;
    freeCutOutReundoView.setOnClickListener(null);
    freeCutOutReundoView = null;
    freeCutOutNextView.setOnClickListener(null);
    freeCutOutNextView = null;
    selectImageAllView.setOnClickListener(null);
    selectImageAllView = null;
    personCutOutScaleView.setOnClickListener(null);
    personCutOutScaleView = null;
    freeClearBgView.setOnClickListener(null);
    freeClearBgView = null;
    freeIdentifyObjectView.setOnClickListener(null);
    freeIdentifyObjectView = null;
    freeCutOutYiguangbangView.setOnClickListener(null);
    freeCutOutYiguangbangView = null;
    freeCutOutCachuView.setOnClickListener(null);
    freeCutOutCachuView = null;
  }
}
