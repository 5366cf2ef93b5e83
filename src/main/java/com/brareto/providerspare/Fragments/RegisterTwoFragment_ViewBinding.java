/*
 * Binds the fragment's views and click handlers to layout ids. The constructor looks up each
 * required view in the source layout, stores it in the fragment's fields, and attaches debouncing
 * listeners that call register, segl, shop, idd and logo. The clickable views are kept in fields
 * of their own so unbind can detach their listeners. unbind clears the fragment's view fields and
 * works only once per binding; a second call throws.
 */
package com.brareto.providerspare.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

public class RegisterTwoFragment_ViewBinding implements Unbinder {
  private RegisterTwoFragment target;

  private View viewBtnRegister;

  private View viewRelativeSegl;

  private View viewRelativeShop;

  private View viewRelativeId;

  private View viewRelativeLogo;

  /**
   * Each findRequired call fails with an exception if the id is absent from the layout or the view
   * has the wrong type; the description string names the field or method in that error.
   */
  @UiThread
  public RegisterTwoFragment_ViewBinding(final RegisterTwoFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.spinnerBranches = Utils.findRequiredViewAsType(source, R.id.spinner_branches, "field 'spinnerBranches'", Spinner.class);
    target.spinnerSeller = Utils.findRequiredViewAsType(source, R.id.spinner_seller, "field 'spinnerSeller'", Spinner.class);
    target.spinnerDepts = Utils.findRequiredViewAsType(source, R.id.spinner_depts, "field 'spinnerDepts'", Spinner.class);
    target.spinnerDelivery = Utils.findRequiredViewAsType(source, R.id.spinner_delivery, "field 'spinnerDelivery'", Spinner.class);
    target.ivSegl = Utils.findRequiredViewAsType(source, R.id.iv_segl, "field 'ivSegl'", ImageView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
    viewBtnRegister = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables on the main
    // thread, so a quick double tap calls register once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_segl, "method 'segl'");
    viewRelativeSegl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.segl();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_shop, "method 'shop'");
    viewRelativeShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shop();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_id, "method 'idd'");
    viewRelativeId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idd();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_logo, "method 'logo'");
    viewRelativeLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logo();
      }
    });
  }

  /**
   * target is cleared first, so a repeated unbind reaches the exception instead of running the
   * cleanup again.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.spinnerBranches = null;
    target.spinnerSeller = null;
    target.spinnerDepts = null;
    target.spinnerDelivery = null;
    target.ivSegl = null;
    target.ivShop = null;
    target.ivId = null;
    target.ivLogo = null;
    target.recyclerView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the fragment through the anonymous listeners.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewRelativeSegl.setOnClickListener(null);
    viewRelativeSegl = null;
    viewRelativeShop.setOnClickListener(null);
    viewRelativeShop = null;
    viewRelativeId.setOnClickListener(null);
    viewRelativeId = null;
    viewRelativeLogo.setOnClickListener(null);
    viewRelativeLogo = null;
  }
}
