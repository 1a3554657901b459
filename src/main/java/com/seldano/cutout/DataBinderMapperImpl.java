/*
 * Turns a layout resource id and its inflated root view into the matching binding object for
 * eighteen layouts. A static table first folds each resource id into a small local code from 1 to
 * 18. getDataBinder switches on that code, checks the root view's tag string, and then builds the
 * binding from the given component and view. Layout ids outside the table yield null. Ids in the
 * table whose view has a missing or wrong tag fail with an exception.
 */
package com.seldano.cutout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldano.cutout.databinding.ActivityAddCutOutBgBindingImpl;
import com.seldano.cutout.databinding.ActivityAdviceBindingImpl;
import com.seldano.cutout.databinding.ActivityBgBindingImpl;
import com.seldano.cutout.databinding.ActivityBgBlurBindingImpl;
import com.seldano.cutout.databinding.ActivityChangeSkyBindingImpl;
import com.seldano.cutout.databinding.ActivityFastCutoutResultBindingImpl;
import com.seldano.cutout.databinding.ActivityFreeCutOutBindingImpl;
import com.seldano.cutout.databinding.ActivityHetuBindingImpl;
import com.seldano.cutout.databinding.ActivityHtmlBindingImpl;
import com.seldano.cutout.databinding.ActivityObjIdentifyResultBindingImpl;
import com.seldano.cutout.databinding.ActivityOnekeyCutoutBindingImpl;
import com.seldano.cutout.databinding.ActivityPersonBindingImpl;
import com.seldano.cutout.databinding.ActivityPersonCutoutBindingImpl;
import com.seldano.cutout.databinding.ActivitySaveSuccessBindingImpl;
import com.seldano.cutout.databinding.ActivityShanpingBindingImpl;
import com.seldano.cutout.databinding.CustomTitleBarBindingImpl;
import com.seldano.cutout.databinding.CustomTitleBarOnlyBackBindingImpl;
import com.seldano.cutout.databinding.CustomTitleBarWhiteBindingImpl;

/**
 * Maps each data-bound layout to its binding class. A layout is accepted only when the root view
 * carries the tag layout/<name>_0, which mapBindings relies on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means "not
   * one of these layouts". Each code must stay unique and must have its own case in
   * getDataBinder's switch.
   */
  private static final int LAYOUT_ACTIVITYADDCUTOUTBG = 1;
  private static final int LAYOUT_ACTIVITYADVICE = 2;
  private static final int LAYOUT_ACTIVITYBG = 3;
  private static final int LAYOUT_ACTIVITYBGBLUR = 4;
  private static final int LAYOUT_ACTIVITYCHANGESKY = 5;
  private static final int LAYOUT_ACTIVITYFASTCUTOUTRESULT = 6;
  private static final int LAYOUT_ACTIVITYFREECUTOUT = 7;
  private static final int LAYOUT_ACTIVITYHETU = 8;
  private static final int LAYOUT_ACTIVITYHTML = 9;
  private static final int LAYOUT_ACTIVITYOBJIDENTIFYRESULT = 10;
  private static final int LAYOUT_ACTIVITYONEKEYCUTOUT = 11;
  private static final int LAYOUT_ACTIVITYPERSON = 12;
  private static final int LAYOUT_ACTIVITYPERSONCUTOUT = 13;
  private static final int LAYOUT_ACTIVITYSAVESUCCESS = 14;
  private static final int LAYOUT_ACTIVITYSHANPING = 15;
  private static final int LAYOUT_CUSTOMTITLEBAR = 16;
  private static final int LAYOUT_CUSTOMTITLEBARONLYBACK = 17;
  private static final int LAYOUT_CUSTOMTITLEBARWHITE = 18;

  /**
   * One slot per local code. Keys are R.layout ids and values are the codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once when the class loads. A layout must be registered here as well as in the switch:
    // a layout left out of this table is answered with null, not with an error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_add_cut_out_bg, LAYOUT_ACTIVITYADDCUTOUTBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_advice, LAYOUT_ACTIVITYADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_bg, LAYOUT_ACTIVITYBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_bg_blur, LAYOUT_ACTIVITYBGBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_change_sky, LAYOUT_ACTIVITYCHANGESKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_fast_cutout_result, LAYOUT_ACTIVITYFASTCUTOUTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_free_cut_out, LAYOUT_ACTIVITYFREECUTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_hetu, LAYOUT_ACTIVITYHETU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_html, LAYOUT_ACTIVITYHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_obj_identify_result, LAYOUT_ACTIVITYOBJIDENTIFYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_onekey_cutout, LAYOUT_ACTIVITYONEKEYCUTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_person_cutout, LAYOUT_ACTIVITYPERSONCUTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_save_success, LAYOUT_ACTIVITYSAVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.activity_shanping, LAYOUT_ACTIVITYSHANPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.custom_title_bar, LAYOUT_CUSTOMTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.custom_title_bar_only_back, LAYOUT_CUSTOMTITLEBARONLYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.cutout.R.layout.custom_title_bar_white, LAYOUT_CUSTOMTITLEBARWHITE);
  }

  /**
   * Example: for R.layout.activity_advice the lookup gives 2, the view's tag must equal
   * "layout/activity_advice_0", and an ActivityAdviceBindingImpl is returned. For
   * R.layout.activity_login, which is not in the table, get yields 0 and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test is true only for the eighteen registered ids, so the tag is read only for layouts
    // this mapper knows.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to any layout variant, so a known layout without
      // a tag is a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so only the exact string with the "_0" suffix
      // passes. Any other tag throws IllegalArgumentException, and the message names both the
      // layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCUTOUTBG: {
          if ("layout/activity_add_cut_out_bg_0".equals(tag)) {
            return new ActivityAddCutOutBgBindingImpl(component, view);
          }
          // Throwing, not returning null, marks a mismatch between the resource id and the view's
          // tag as a caller error. Null is kept for unknown layouts only.
          throw new IllegalArgumentException("The tag for activity_add_cut_out_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVICE: {
          if ("layout/activity_advice_0".equals(tag)) {
            return new ActivityAdviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBG: {
          if ("layout/activity_bg_0".equals(tag)) {
            return new ActivityBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBGBLUR: {
          if ("layout/activity_bg_blur_0".equals(tag)) {
            return new ActivityBgBlurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bg_blur is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGESKY: {
          if ("layout/activity_change_sky_0".equals(tag)) {
            return new ActivityChangeSkyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_sky is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTCUTOUTRESULT: {
          if ("layout/activity_fast_cutout_result_0".equals(tag)) {
            return new ActivityFastCutoutResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_cutout_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREECUTOUT: {
          if ("layout/activity_free_cut_out_0".equals(tag)) {
            return new ActivityFreeCutOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_cut_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHETU: {
          if ("layout/activity_hetu_0".equals(tag)) {
            return new ActivityHetuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hetu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHTML: {
          if ("layout/activity_html_0".equals(tag)) {
            return new ActivityHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOBJIDENTIFYRESULT: {
          if ("layout/activity_obj_identify_result_0".equals(tag)) {
            return new ActivityObjIdentifyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_obj_identify_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEKEYCUTOUT: {
          if ("layout/activity_onekey_cutout_0".equals(tag)) {
            return new ActivityOnekeyCutoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onekey_cutout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSON: {
          if ("layout/activity_person_0".equals(tag)) {
            return new ActivityPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONCUTOUT: {
          if ("layout/activity_person_cutout_0".equals(tag)) {
            return new ActivityPersonCutoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_cutout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVESUCCESS: {
          if ("layout/activity_save_success_0".equals(tag)) {
            return new ActivitySaveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHANPING: {
          if ("layout/activity_shanping_0".equals(tag)) {
            return new ActivityShanpingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shanping is invalid. Received: " + tag);
        }
        // The three title bar layouts follow the same rule as the activity layouts: each needs its
        // own "layout/<name>_0" tag on its root.
        case  LAYOUT_CUSTOMTITLEBAR: {
          if ("layout/custom_title_bar_0".equals(tag)) {
            return new CustomTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTITLEBARONLYBACK: {
          if ("layout/custom_title_bar_only_back_0".equals(tag)) {
            return new CustomTitleBarOnlyBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_title_bar_only_back is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTITLEBARWHITE: {
          if ("layout/custom_title_bar_white_0".equals(tag)) {
            return new CustomTitleBarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_title_bar_white is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every code from 1 to 18 has a
    // case that either returns or throws.
    return null;
  }
}
