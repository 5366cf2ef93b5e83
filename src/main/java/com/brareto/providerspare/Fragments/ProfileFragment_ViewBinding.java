/*
 * Connects ProfileFragment's fields and click handlers to its layout. The constructor finds each
 * view by id and requires it to exist with the right type. The two tab labels get both a field and
 * a click listener, the four header views only a field, and the edit button only a listener. Each
 * listener is a DebouncingOnClickListener that calls company, person or edit. The views that
 * received listeners are kept in their own fields so unbind can detach them after clearing the
 * target's fields; a second unbind throws.
 */
package com.brareto.providerspare.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View viewTvCompany;

  private View viewTvPersonal;

  private View viewFabEdit;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up first and cast separately, so the same view can serve both the field
    // and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvComp' and method 'company'");
    target.tvComp = Utils.castView(view, R.id.tv_company, "field 'tvComp'", TextView.class);
    viewTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.company();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPerson' and method 'person'");
    target.tvPerson = Utils.castView(view, R.id.tv_personal, "field 'tvPerson'", TextView.class);
    viewTvPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.person();
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompany'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab_edit, "method 'edit'");
    viewFabEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComp = null;
    target.tvPerson = null;
    target.tvCompany = null;
    target.tvMail = null;
    target.tvSeller = null;
    target.ivLogo = null;

    // The listeners refer to the target, so they are removed from each view before the view
    // references are dropped.
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewTvPersonal.setOnClickListener(null);
    viewTvPersonal = null;
    viewFabEdit.setOnClickListener(null);
    viewFabEdit = null;
  }
}
