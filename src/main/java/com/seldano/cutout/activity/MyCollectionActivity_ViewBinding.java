/*
 * Looks up three required views in a root view, stores them in MyCollectionActivity's fields, and
 * clears those fields again on unbind. ButterKnife's findRequiredViewAsType throws, naming the
 * quoted field, if an id is missing or the view has a different type. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set.
 */
package com.seldano.cutout.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cutout.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pathTV = Utils.findRequiredViewAsType(source, R.id.path, "field 'pathTV'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pathTV = null;
    target.rightBtn = null;
  }
}
