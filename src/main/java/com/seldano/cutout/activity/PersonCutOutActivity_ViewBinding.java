/*
 * Binds PersonCutOutActivity's fields to views in its inflated layout, sends clicks from ten views
 * to the activity's single onClick(View), and undoes all of it in unbind. The two-argument
 * constructor does every lookup at once, so the layout must already be set. A missing id or a
 * wrong view type stops construction with an exception whose message quotes the field or method
 * description string. Each clickable view is also kept in a private field here so unbind can
 * detach its listener. unbind works only once because it clears target first.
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

public class PersonCutOutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared first in unbind, where null
   * marks the bindings as already released.
   */
  private PersonCutOutActivity target;

  /**
   * Views that carry a click listener are held here as plain View references, one per listener, so
   * unbind can remove each listener, even for views the activity has no field for.
   */
  private View editImageClick;

  private View backClick;

  private View undoClick;

  private View reundoClick;

  private View nextClick;

  private View selectImageAllClick;

  private View personClick;

  private View scaleClick;

  private View yiguangbangClick;

  private View cachuClick;

  public PersonCutOutActivity_ViewBinding(PersonCutOutActivity target) {
    // Searches from the window's decor view, so views are found only after the activity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PersonCutOutActivity_ViewBinding(final PersonCutOutActivity target, View source) {
    this.target = target;

    View view;
    target.selectImageBgView = Utils.findRequiredViewAsType(source, R.id.select_image_bg, "field 'selectImageBgView'", ImageView.class);
    // A view that is both a field and a click target is found once untyped and then cast for the
    // field, so the same instance gets the listener. The description string appears only in the
    // exception message when the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.edit_image, "field 'editImageView' and method 'onClick'");
    target.editImageView = Utils.castView(view, R.id.edit_image, "field 'editImageView'", ImageView.class);
    editImageClick = view;
    // Every listener passes the clicked view to the same onClick(View), which must tell the
    // buttons apart by that view. The debouncing base class ignores further clicks until a
    // re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_cut_out_back, "field 'personCutOutBack' and method 'onClick'");
    target.personCutOutBack = Utils.castView(view, R.id.person_cut_out_back, "field 'personCutOutBack'", ImageButton.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_cut_out_undo, "field 'personCutOutUndo' and method 'onClick'");
    target.personCutOutUndo = Utils.castView(view, R.id.person_cut_out_undo, "field 'personCutOutUndo'", ImageButton.class);
    undoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_cut_out_reundo, "field 'personCutOutReundo' and method 'onClick'");
    target.personCutOutReundo = Utils.castView(view, R.id.person_cut_out_reundo, "field 'personCutOutReundo'", ImageButton.class);
    reundoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_cut_out_next, "field 'personCutOutNext' and method 'onClick'");
    target.personCutOutNext = Utils.castView(view, R.id.person_cut_out_next, "field 'personCutOutNext'", ImageButton.class);
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawView = Utils.findRequiredViewAsType(source, R.id.drawView, "field 'drawView'", DrawView.class);
    target.loadingModal = Utils.findRequiredViewAsType(source, R.id.loadingModal, "field 'loadingModal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_image_all, "field 'selectImageAll' and method 'onClick'");
    target.selectImageAll = Utils.castView(view, R.id.select_image_all, "field 'selectImageAll'", RelativeLayout.class);
    selectImageAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_cut_out_person, "field 'personCutOutAllView' and method 'onClick'");
    // personCutOutAllView is typed as a plain View, so the lookup result goes straight into the
    // field with no cast.
    target.personCutOutAllView = view;
    personClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon and text children of the person, yiguangbang, cachu and scale views are bound as
    // plain fields without listeners; only their parent views receive clicks.
    target.personCutOutPersonIcon = Utils.findRequiredViewAsType(source, R.id.person_cut_out_person_icon, "field 'personCutOutPersonIcon'", ImageView.class);
    target.personCutOutPersonText = Utils.findRequiredViewAsType(source, R.id.person_cut_out_person_text, "field 'personCutOutPersonText'", TextView.class);
    target.personCutOutYiguangbangIcon = Utils.findRequiredViewAsType(source, R.id.person_cut_out_yiguangbang_icon, "field 'personCutOutYiguangbangIcon'", ImageView.class);
    target.personCutOutYiguangbangText = Utils.findRequiredViewAsType(source, R.id.person_cut_out_yiguangbang_text, "field 'personCutOutYiguangbangText'", TextView.class);
    target.personCutOutCachuIcon = Utils.findRequiredViewAsType(source, R.id.person_cut_out_cachu_icon, "field 'personCutOutCachuIcon'", ImageView.class);
    target.personCutOutCachuText = Utils.findRequiredViewAsType(source, R.id.person_cut_out_cachu_text, "field 'personCutOutCachuText'", TextView.class);
    target.personCutOutScaleIcon = Utils.findRequiredViewAsType(source, R.id.person_cut_out_scale_icon, "field 'personCutOutScaleIcon'", ImageView.class);
    target.personCutOutScaleText = Utils.findRequiredViewAsType(source, R.id.person_cut_out_scale_text, "field 'personCutOutScaleText'", TextView.class);
    target.strokeBar = Utils.findRequiredViewAsType(source, R.id.strokeBar, "field 'strokeBar'", SeekBar.class);
    // distanceBar is bound from the id distance, while the ids ending in _all below are separate
    // views bound as untyped View fields.
    target.distanceBar = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceBar'", SeekBar.class);
    target.gestureView = Utils.findRequiredViewAsType(source, R.id.gestureView, "field 'gestureView'", GestureView.class);
    target.distanceViewAll = Utils.findRequiredView(source, R.id.distance_all, "field 'distanceViewAll'");
    target.strokeBarViewAll = Utils.findRequiredView(source, R.id.strokeBar_all, "field 'strokeBarViewAll'");
    // These three views exist only as click targets. The activity has no field for them, so the
    // only references are scaleClick, yiguangbangClick and cachuClick.
    view = Utils.findRequiredView(source, R.id.person_cut_out_scale, "method 'onClick'");
    scaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_cut_out_yiguangbang, "method 'onClick'");
    yiguangbangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_cut_out_cachu, "method 'onClick'");
    cachuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so a second call sees null and throws
    // instead of running again.
    PersonCutOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so it stops holding references to its views after
    // unbinding.
    target.selectImageBgView = null;
    target.editImageView = null;
    target.personCutOutBack = null;
    target.personCutOutUndo = null;
    target.personCutOutReundo = null;
    target.personCutOutNext = null;
    target.drawView = null;
    target.loadingModal = null;
    target.selectImageAll = null;
    target.personCutOutAllView = null;
    target.personCutOutPersonIcon = null;
    target.personCutOutPersonText = null;
    target.personCutOutYiguangbangIcon = null;
    target.personCutOutYiguangbangText = null;
    target.personCutOutCachuIcon = null;
    target.personCutOutCachuText = null;
    target.personCutOutScaleIcon = null;
    target.personCutOutScaleText = null;
    target.strokeBar = null;
    target.distanceBar = null;
    target.gestureView = null;
    target.distanceViewAll = null;
    target.strokeBarViewAll = null;

    // Detaches each click listener, since each anonymous listener holds the activity, then drops
    // the view reference. All ten views are non-null here because the constructor would otherwise
    // have thrown.
    editImageClick.setOnClickListener(null);
    editImageClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    undoClick.setOnClickListener(null);
    undoClick = null;
    reundoClick.setOnClickListener(null);
    reundoClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
    selectImageAllClick.setOnClickListener(null);
    selectImageAllClick = null;
    personClick.setOnClickListener(null);
    personClick = null;
    scaleClick.setOnClickListener(null);
    scaleClick = null;
    yiguangbangClick.setOnClickListener(null);
    yiguangbangClick = null;
    cachuClick.setOnClickListener(null);
    cachuClick = null;
  }
}
