/*
 * Holds typed, non-null references to every view with an id in the activity_person_cutout layout,
 * so callers reach widgets as fields instead of looking them up by id. Instances come from the
 * static methods: inflate builds the layout from R.layout.activity_person_cutout, and bind
 * attaches to a view that is already inflated. Both go through ViewDataBinding, which creates the
 * concrete subclass that fills these final fields once through the protected constructor.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), while the deprecated
 * overloads take the component explicitly.
 */
package com.seldano.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.github.gabrielbb.cutout.DrawView;
import com.seldano.cutout.R;

public abstract class ActivityPersonCutoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LinearLayout cutoutAll;

  @NonNull
  public final SeekBar distance;

  @NonNull
  public final LinearLayout distanceAll;

  /**
   * View type from the com.github.gabrielbb.cutout package, not an Android widget.
   */
  @NonNull
  public final DrawView drawView;

  @NonNull
  public final FrameLayout drawViewLayout;

  @NonNull
  public final ImageView editImage;

  /**
   * GestureFrameLayout from the com.alexvasilkov.gestures library, a container that handles pan
   * and zoom gestures for its content.
   */
  @NonNull
  public final GestureFrameLayout gestureView;

  /**
   * loadingModal and loadingView are a RelativeLayout and a ProgressBar; this class only holds
   * them and changes no visibility.
   */
  @NonNull
  public final RelativeLayout loadingModal;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Back, Undo, Reundo and Next are the four ImageButton fields; the remaining controls are
   * layouts, images, text views and seek bars.
   */
  @NonNull
  public final ImageButton personCutOutBack;

  @NonNull
  public final LinearLayout personCutOutCachu;

  @NonNull
  public final ImageView personCutOutCachuIcon;

  @NonNull
  public final TextView personCutOutCachuText;

  @NonNull
  public final ImageButton personCutOutNext;

  /**
   * Each tool group is three fields: a LinearLayout container plus an Icon ImageView and a Text
   * TextView; Cachu, Scale and Yiguangbang follow the same pattern.
   */
  @NonNull
  public final LinearLayout personCutOutPerson;

  @NonNull
  public final ImageView personCutOutPersonIcon;

  @NonNull
  public final TextView personCutOutPersonText;

  @NonNull
  public final ImageButton personCutOutReundo;

  @NonNull
  public final LinearLayout personCutOutScale;

  @NonNull
  public final ImageView personCutOutScaleIcon;

  @NonNull
  public final TextView personCutOutScaleText;

  @NonNull
  public final ImageButton personCutOutUndo;

  @NonNull
  public final LinearLayout personCutOutYiguangbang;

  @NonNull
  public final ImageView personCutOutYiguangbangIcon;

  @NonNull
  public final TextView personCutOutYiguangbangText;

  @NonNull
  public final RelativeLayout selectImageAll;

  @NonNull
  public final ImageView selectImageBg;

  /**
   * strokeBar and distance are the two SeekBar fields, each with a LinearLayout of the same name
   * plus All (strokeBarAll, distanceAll).
   */
  @NonNull
  public final SeekBar strokeBar;

  @NonNull
  public final LinearLayout strokeBarAll;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and the concrete subclass
   * passes 0; that subclass casts its bindings array in exactly this parameter order, so
   * reordering parameters means reordering its casts too.
   */
  protected ActivityPersonCutoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottom, LinearLayout cutoutAll, SeekBar distance,
      LinearLayout distanceAll, DrawView drawView, FrameLayout drawViewLayout, ImageView editImage,
      GestureFrameLayout gestureView, RelativeLayout loadingModal, ProgressBar loadingView,
      ImageButton personCutOutBack, LinearLayout personCutOutCachu, ImageView personCutOutCachuIcon,
      TextView personCutOutCachuText, ImageButton personCutOutNext, LinearLayout personCutOutPerson,
      ImageView personCutOutPersonIcon, TextView personCutOutPersonText,
      ImageButton personCutOutReundo, LinearLayout personCutOutScale, ImageView personCutOutScaleIcon,
      TextView personCutOutScaleText, ImageButton personCutOutUndo,
      LinearLayout personCutOutYiguangbang, ImageView personCutOutYiguangbangIcon,
      TextView personCutOutYiguangbangText, RelativeLayout selectImageAll, ImageView selectImageBg,
      SeekBar strokeBar, LinearLayout strokeBarAll) {
    // The base class keeps the component, the root and the local field count; each view argument
    // is then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.cutoutAll = cutoutAll;
    this.distance = distance;
    this.distanceAll = distanceAll;
    this.drawView = drawView;
    this.drawViewLayout = drawViewLayout;
    this.editImage = editImage;
    this.gestureView = gestureView;
    this.loadingModal = loadingModal;
    this.loadingView = loadingView;
    this.personCutOutBack = personCutOutBack;
    this.personCutOutCachu = personCutOutCachu;
    this.personCutOutCachuIcon = personCutOutCachuIcon;
    this.personCutOutCachuText = personCutOutCachuText;
    this.personCutOutNext = personCutOutNext;
    this.personCutOutPerson = personCutOutPerson;
    this.personCutOutPersonIcon = personCutOutPersonIcon;
    this.personCutOutPersonText = personCutOutPersonText;
    this.personCutOutReundo = personCutOutReundo;
    this.personCutOutScale = personCutOutScale;
    this.personCutOutScaleIcon = personCutOutScaleIcon;
    this.personCutOutScaleText = personCutOutScaleText;
    this.personCutOutUndo = personCutOutUndo;
    this.personCutOutYiguangbang = personCutOutYiguangbang;
    this.personCutOutYiguangbangIcon = personCutOutYiguangbangIcon;
    this.personCutOutYiguangbangText = personCutOutYiguangbangText;
    this.selectImageAll = selectImageAll;
    this.selectImageBg = selectImageBg;
    this.strokeBar = strokeBar;
    this.strokeBarAll = strokeBarAll;
  }

  @NonNull
  public static ActivityPersonCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; with attachToRoot true the inflated
    // layout is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_person_cutout and returns the binding for it,
    // typed through the generic argument.
    return ViewDataBinding.<ActivityPersonCutoutBinding>inflateInternal(inflater, R.layout.activity_person_cutout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place getRoot() into a
    // view hierarchy itself.
    return ViewDataBinding.<ActivityPersonCutoutBinding>inflateInternal(inflater, R.layout.activity_person_cutout, null, false, component);
  }

  /**
   * For a layout that was already inflated; view should be the root of an activity_person_cutout
   * layout.
   */
  public static ActivityPersonCutoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonCutoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the base class this layout's id so it picks the matching binding; the cast assumes the
    // result is of this type.
    return (ActivityPersonCutoutBinding)bind(component, view, R.layout.activity_person_cutout);
  }
}
