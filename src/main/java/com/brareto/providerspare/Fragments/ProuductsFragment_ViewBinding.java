/*
 * Fills ProuductsFragment's recyclerView and noProducts fields from recycler_view and no_products
 * in the given root, and nulls both again on unbind. Both views are required: a missing one fails
 * in the constructor, and a second unbind throws because target was already cleared.
 */
package com.brareto.providerspare.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

/**
 * Binds ProuductsFragment's product list and its empty-list text.
 */
public class ProuductsFragment_ViewBinding implements Unbinder {
  private ProuductsFragment target;

  @UiThread
  public ProuductsFragment_ViewBinding(ProuductsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noProducts = Utils.findRequiredViewAsType(source, R.id.no_products, "field 'noProducts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProuductsFragment target = this.target;
    // target is nulled on the next line, so a repeated unbind throws here instead of touching a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noProducts = null;
  }
}
