/*
 * Holds one public final reference for each of the 27 views with ids in activity_free_cut_out,
 * assigned once in the constructor. The subclass passes the views already cast from its slot
 * array. Each argument is matched to a field by its position in the parameter list, not by its
 * slot. No variables are declared, so the class holds nothing beyond the view fields.
 */
package com.seldano.cutout.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.github.gabrielbb.cutout.DrawView;

/**
 * Binding for activity_free_cut_out. Fields are alphabetical, and the constructor parameters
 * follow that same order, not the order of the layout.
 */
public abstract class ActivityFreeCutOutBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar distance;

  @NonNull
  public final LinearLayout distanceAll;

  /**
   * A DrawView from the com.github.gabrielbb.cutout library; gestureView is the only other view
   * here that is not a framework widget.
   */
  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final LinearLayout freeClearBg;

  @NonNull
  public final ImageButton freeCutOutBack;

  /**
   * freeCutOutCachu, freeCutOutYiguangbang and personCutOutScale each have a matching ImageView
   * with an Icon suffix and a TextView with a Text suffix. The FreeIcon and FreeText pair has no
   * matching LinearLayout field.
   */
  @NonNull
  public final LinearLayout freeCutOutCachu;

  @NonNull
  public final ImageView freeCutOutCachuIcon;

  @NonNull
  public final TextView freeCutOutCachuText;

  @NonNull
  public final ImageView freeCutOutFreeIcon;

  @NonNull
  public final TextView freeCutOutFreeText;

  @NonNull
  public final ImageButton freeCutOutNext;

  @NonNull
  public final ImageButton freeCutOutReundo;

  @NonNull
  public final ImageButton freeCutOutUndo;

  @NonNull
  public final LinearLayout freeCutOutYiguangbang;

  @NonNull
  public final ImageView freeCutOutYiguangbangIcon;

  @NonNull
  public final TextView freeCutOutYiguangbangText;

  @NonNull
  public final LinearLayout freeIdentifyObject;

  /**
   * A GestureFrameLayout from the com.alexvasilkov.gestures library, which lets its content be
   * panned and zoomed by touch.
   */
  @NonNull
  public final GestureFrameLayout gestureView;

  @NonNull
  public final RelativeLayout loadingModal;

  @NonNull
  public final LinearLayout personCutOutScale;

  @NonNull
  public final ImageView personCutOutScaleIcon;

  @NonNull
  public final TextView personCutOutScaleText;

  @NonNull
  public final RelativeLayout selectImageAll;

  @NonNull
  public final ImageView selectImageBg;

  /**
   * strokeBar and distance are the two SeekBar fields, and each has a LinearLayout field of the
   * same name ending in All.
   */
  @NonNull
  public final SeekBar strokeBar;

  @NonNull
  public final LinearLayout strokeBarAll;

  /**
   * _localFieldCount is the number of observed fields; ActivityFreeCutOutBindingImpl passes 0.
   * Parameters follow the field order, so a new view must go in at the same place in the fields,
   * in this list and in the Impl's super call.
   */
  protected ActivityFreeCutOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar distance, LinearLayout distanceAll, DrawView drawView, ImageView editImage,
      LinearLayout freeClearBg, ImageButton freeCutOutBack, LinearLayout freeCutOutCachu,
      ImageView freeCutOutCachuIcon, TextView freeCutOutCachuText, ImageView freeCutOutFreeIcon,
      TextView freeCutOutFreeText, ImageButton freeCutOutNext, ImageButton freeCutOutReundo,
      ImageButton freeCutOutUndo, LinearLayout freeCutOutYiguangbang,
      ImageView freeCutOutYiguangbangIcon, TextView freeCutOutYiguangbangText,
      LinearLayout freeIdentifyObject, GestureFrameLayout gestureView, RelativeLayout loadingModal,
      LinearLayout personCutOutScale, ImageView personCutOutScaleIcon,
      TextView personCutOutScaleText, RelativeLayout selectImageAll, ImageView selectImageBg,
      SeekBar strokeBar, LinearLayout strokeBarAll) {
    // The base class keeps the root and the observed-field count. Each view field is then set from
    // the parameter of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.distanceAll = distanceAll;
    this.drawView = drawView;
    this.editImage = editImage;
    this.freeClearBg = freeClearBg;
    this.freeCutOutBack = freeCutOutBack;
    this.freeCutOutCachu = freeCutOutCachu;
    this.freeCutOutCachuIcon = freeCutOutCachuIcon;
    this.freeCutOutCachuText = freeCutOutCachuText;
    this.freeCutOutFreeIcon = freeCutOutFreeIcon;
    this.freeCutOutFreeText = freeCutOutFreeText;
    this.freeCutOutNext = freeCutOutNext;
    this.freeCutOutReundo = freeCutOutReundo;
    this.freeCutOutUndo = freeCutOutUndo;
    this.freeCutOutYiguangbang = freeCutOutYiguangbang;
    this.freeCutOutYiguangbangIcon = freeCutOutYiguangbangIcon;
    this.freeCutOutYiguangbangText = freeCutOutYiguangbangText;
    this.freeIdentifyObject = freeIdentifyObject;
    this.gestureView = gestureView;
    this.loadingModal = loadingModal;
    this.personCutOutScale = personCutOutScale;
    this.personCutOutScaleIcon = personCutOutScaleIcon;
    this.personCutOutScaleText = personCutOutScaleText;
    this.selectImageAll = selectImageAll;
    this.selectImageBg = selectImageBg;
    this.strokeBar = strokeBar;
    this.strokeBarAll = strokeBarAll;
  }
}
