/*
 * Fills SubOrdersFragment's noOrders and recyclerView fields from no_orders and recycler_view in
 * the given root, and nulls them on unbind. Both lookups are required and fail in the constructor
 * if the view is missing; a second unbind throws, because target was cleared by the first.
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
 * Binds SubOrdersFragment's order list and its empty-list text.
 */
public class SubOrdersFragment_ViewBinding implements Unbinder {
  private SubOrdersFragment target;

  @UiThread
  public SubOrdersFragment_ViewBinding(SubOrdersFragment target, View source) {
    this.target = target;

    target.noOrders = Utils.findRequiredViewAsType(source, R.id.no_orders, "field 'noOrders'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOrdersFragment target = this.target;
    // The first unbind sets target to null just below, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noOrders = null;
    target.recyclerView = null;
  }
}
