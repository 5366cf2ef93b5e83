/*
 * Connects an EditCompanyActivity to its layout with ButterKnife. The constructor looks up eleven
 * views by id and stores them in the activity's fields. It also attaches debounced click listeners
 * that forward taps on six views to the activity's save, segl, shop, idd, logo and back methods.
 * Each clicked view is kept in a private field so that unbind can detach its listener later. The
 * binding must be built on the UI thread after the activity's content view exists, unbind may run
 * only once, and afterwards the activity's bound fields are null.
 */
package com.brareto.providerspare.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

public class EditCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. Unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private EditCompanyActivity target;

    private View viewBtnSave;

    private View viewRelativeSegl;

    private View viewRelativeShop;

    private View viewRelativeId;

    private View viewRelativeLogo;

    private View viewBack;

    /**
     * Uses the window's decor view as the search root, so every id below may be anywhere in the
     * activity's window hierarchy; setContentView must already have run.
     */
    @UiThread
    public EditCompanyActivity_ViewBinding(EditCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCompanyActivity_ViewBinding(final EditCompanyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        // Removing or retyping one of these views in the layout therefore breaks construction
        // instead of leaving a null field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
        // Views bound only for clicks are looked up without a type check. They are kept in fields
        // because unbind needs them to remove the listener again.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
        viewBtnSave = view;
        // The debouncing listener drops further clicks until its reset has run on the main thread,
        // so a rapid double tap on save calls save only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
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
        // Copies target into a local before clearing the field so the activity's views can still
        // be nulled. A second call finds null and throws.
        EditCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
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

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures the activity, so a view that outlived the activity would otherwise keep it
        // reachable.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewRelativeSegl.setOnClickListener(null);
        viewRelativeSegl = null;
        viewRelativeShop.setOnClickListener(null);
        viewRelativeShop = null;
        viewRelativeId.setOnClickListener(null);
        viewRelativeId = null;
        viewRelativeLogo.setOnClickListener(null);
        viewRelativeLogo = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
