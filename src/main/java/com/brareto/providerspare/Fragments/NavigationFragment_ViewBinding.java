/*
 * Ties NavigationFragment's recyclerView field to the recycler_view view inside the given root and
 * clears it again on unbind. The constructor needs the inflated layout, and a missing view fails
 * right there through findRequiredViewAsType. A second unbind throws, because the first one nulls
 * target.
 */
package com.brareto.providerspare.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

/**
 * Binds NavigationFragment's menu list.
 */
public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  @UiThread
  public NavigationFragment_ViewBinding(NavigationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationFragment target = this.target;
    // Guards against a double unbind: target is nulled just below, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
