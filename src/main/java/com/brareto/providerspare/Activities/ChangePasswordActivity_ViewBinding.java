/*
 * Binds ChangePasswordActivity's title and three password fields by id, and routes clicks on
 * btn_confirm and back to confirm() and back(). A missing view fails at bind time with the quoted
 * name. unbind clears the fields, detaches both listeners and throws if it is called a second
 * time.
 */
package com.brareto.providerspare.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The confirm view has no field of its own on the activity, so it is kept here only for unbind
   * to detach its listener.
   */
  private View viewBtnConfirm;

  private View viewBack;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfPass = Utils.findRequiredViewAsType(source, R.id.et_conf_password, "field 'etConfPass'", EditText.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'etNewPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    viewBtnConfirm = view;
    // The debouncing listener drops a second tap arriving before the first is handled, so one
    // double tap sends one password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind call hits the guard above instead of nulling the fields
    // again.
    this.target = null;

    target.title = null;
    target.etPassword = null;
    target.etConfPass = null;
    target.etNewPass = null;

    // Detaching the listeners drops their reference to the activity held through the views.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
