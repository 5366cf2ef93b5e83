/*
 * Binds the AddProductActivity layout's views to the activity's fields, wires click handlers for
 * add, images and back, and undoes all of it in unbind. The constructor looks up each view by id
 * under the source view and casts it to the field's type. A missing or wrongly typed view
 * therefore fails at bind time, with the quoted field or method name in the message. The three
 * clickable views are also kept in this object's fields so unbind can detach their listeners.
 * unbind may run only once, because a second call throws.
 */
package com.brareto.providerspare.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

public class AddProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private AddProductActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for viewIvAdd and viewBack.
   */
  private View viewBtnAdd;

  private View viewIvAdd;

  private View viewBack;

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because this one view both fills btnAdd and receives the add
    // click listener, which is why its description names both.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'add'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the main thread
    // has finished the current one, so a quick double tap calls add once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ship = Utils.findRequiredViewAsType(source, R.id.ship, "field 'ship'", TextView.class);
    target.etNameAr = Utils.findRequiredViewAsType(source, R.id.et_name_ar, "field 'etNameAr'", EditText.class);
    target.etNameEn = Utils.findRequiredViewAsType(source, R.id.et_name_en, "field 'etNameEn'", EditText.class);
    target.etDescAr = Utils.findRequiredViewAsType(source, R.id.et_desc_ar, "field 'etDescAr'", EditText.class);
    target.etDescEn = Utils.findRequiredViewAsType(source, R.id.et_desc_en, "field 'etDescEn'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // Cast as TextView, so the layout may hold either a TextView or an EditText under
    // et_new_price, since EditText extends TextView.
    target.etNewPrice = Utils.findRequiredViewAsType(source, R.id.et_new_price, "field 'etNewPrice'", TextView.class);
    target.etDicount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'etDicount'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.etShip = Utils.findRequiredViewAsType(source, R.id.et_ship, "field 'etShip'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    target.tvOrginal = Utils.findRequiredViewAsType(source, R.id.tv_orginal, "field 'tvOrginal'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'tvCopy'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ckSmall = Utils.findRequiredViewAsType(source, R.id.check_smal, "field 'ckSmall'", CheckBox.class);
    target.ckState = Utils.findRequiredViewAsType(source, R.id.check_state, "field 'ckState'", CheckBox.class);
    target.ckHikal = Utils.findRequiredViewAsType(source, R.id.check_hikal, "field 'ckHikal'", CheckBox.class);
    target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerImages'", RecyclerView.class);
    target.recyclerSpecifi = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerSpecifi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'images'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.images();
      }
    });
    target.spinnerDepts = Utils.findRequiredViewAsType(source, R.id.spinner_depts, "field 'spinnerDepts'", Spinner.class);
    target.spinnerBrands = Utils.findRequiredViewAsType(source, R.id.spinner_brands, "field 'spinnerBrands'", Spinner.class);
    target.spinnerSubDepts = Utils.findRequiredViewAsType(source, R.id.spinner_sub_depts, "field 'spinnerSubDepts'", Spinner.class);
    target.linSubCat = Utils.findRequiredViewAsType(source, R.id.sub_cat, "field 'linSubCat'", LinearLayout.class);
    target.linSpec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'linSpec'", LinearLayout.class);
    // Back has only a method binding and no field, so the view is remembered solely in viewBack.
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
    AddProductActivity target = this.target;
    // Guards against a second unbind, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, another call still
    // fails fast.
    this.target = null;

    target.btnAdd = null;
    target.title = null;
    target.ship = null;
    target.etNameAr = null;
    target.etNameEn = null;
    target.etDescAr = null;
    target.etDescEn = null;
    target.etPrice = null;
    target.etNewPrice = null;
    target.etDicount = null;
    target.etCount = null;
    target.etShip = null;
    target.etCode = null;
    target.etBarCode = null;
    target.tvOrginal = null;
    target.tvCopy = null;
    target.tvDate = null;
    target.ckSmall = null;
    target.ckState = null;
    target.ckHikal = null;
    target.recyclerImages = null;
    target.recyclerSpecifi = null;
    target.ivAdd = null;
    target.spinnerDepts = null;
    target.spinnerBrands = null;
    target.spinnerSubDepts = null;
    target.linSubCat = null;
    target.linSpec = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and the
    // views could otherwise keep it reachable.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
