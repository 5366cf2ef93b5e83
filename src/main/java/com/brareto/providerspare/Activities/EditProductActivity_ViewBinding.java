/*
 * Connects the views of an EditProductActivity layout to that activity's fields and sends three
 * clicks to its edit, date and back methods, using ButterKnife's helpers. The constructor looks up
 * each id under a source view, casts the view to the field's declared type and stores it on the
 * target. The three clickable views are also kept in this binding so that unbind can detach their
 * listeners. unbind reverses the constructor: it nulls every field the constructor set, clears the
 * listeners, and can succeed only once per binding.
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

public class EditProductActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared, which makes a second unbind throw.
     */
    private EditProductActivity target;

    /**
     * These views are held only so unbind can remove the listeners installed on them; the activity
     * itself has no field for the back view.
     */
    private View viewBtnAdd;
    private View viewTvDate;
    private View viewBack;

    @UiThread
    public EditProductActivity_ViewBinding(EditProductActivity target) {
        // Binds against the window's decor view, so every id is searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditProductActivity_ViewBinding(final EditProductActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that includes this description if the
        // id is absent, so a layout that drops the view fails at binding time instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'edit'");
        // castView also throws at bind time if the view found is not a Button, so changing the
        // view type in the layout requires changing the field type.
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        viewBtnAdd = view;
        // The anonymous listener captures target, so this view keeps the activity reachable until
        // unbind detaches it. The debouncing base class ignores further clicks until it re-enables
        // itself, so a quick double tap calls edit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        // Fields with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call with the same failure rules.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ship = Utils.findRequiredViewAsType(source, R.id.ship, "field 'ship'", TextView.class);
        target.etNameAr = Utils.findRequiredViewAsType(source, R.id.et_name_ar, "field 'etNameAr'", EditText.class);
        target.etNameEn = Utils.findRequiredViewAsType(source, R.id.et_name_en, "field 'etNameEn'", EditText.class);
        target.etDescAr = Utils.findRequiredViewAsType(source, R.id.et_desc_ar, "field 'etDescAr'", EditText.class);
        target.etDescEn = Utils.findRequiredViewAsType(source, R.id.et_desc_en, "field 'etDescEn'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etNewPrice = Utils.findRequiredViewAsType(source, R.id.et_new_price, "field 'etNewPrice'", TextView.class);
        target.etDicount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'etDicount'", EditText.class);
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        target.etShip = Utils.findRequiredViewAsType(source, R.id.et_ship, "field 'etShip'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
        target.tvOrginal = Utils.findRequiredViewAsType(source, R.id.tv_orginal, "field 'tvOrginal'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'tvCopy'", TextView.class);
        // tv_date is both a field and a click target, so the view is found once, cast and stored
        // on the activity, and also kept in viewTvDate for its listener.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'date'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        viewTvDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.date();
            }
        });
        target.ckSmall = Utils.findRequiredViewAsType(source, R.id.check_smal, "field 'ckSmall'", CheckBox.class);
        target.ckState = Utils.findRequiredViewAsType(source, R.id.check_state, "field 'ckState'", CheckBox.class);
        target.ckHikal = Utils.findRequiredViewAsType(source, R.id.check_hikal, "field 'ckHikal'", CheckBox.class);
        target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerImages'", RecyclerView.class);
        target.recyclerSpecifi = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerSpecifi'", RecyclerView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.spinnerDepts = Utils.findRequiredViewAsType(source, R.id.spinner_depts, "field 'spinnerDepts'", Spinner.class);
        target.spinnerBrands = Utils.findRequiredViewAsType(source, R.id.spinner_brands, "field 'spinnerBrands'", Spinner.class);
        target.spinnerSubDepts = Utils.findRequiredViewAsType(source, R.id.spinner_sub_depts, "field 'spinnerSubDepts'", Spinner.class);
        target.linSubCat = Utils.findRequiredViewAsType(source, R.id.sub_cat, "field 'linSubCat'", LinearLayout.class);
        target.linSpec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'linSpec'", LinearLayout.class);
        // The description names a method but no field, so only a listener is attached and nothing
        // is stored on the target.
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
        EditProductActivity target = this.target;
        // Guards against a double unbind: the first call nulls this.target, so a second call
        // throws instead of working on views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added there must also be
        // cleared here, or the activity keeps a stale view reference.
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

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer reach the activity.
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewTvDate.setOnClickListener(null);
        viewTvDate = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
