/*
 * Connects an EditPersonActivity to its layout with ButterKnife. The constructor finds eight
 * views, stores them in the activity's fields and routes debounced clicks on four views to change,
 * address, save and back. unbind reverses all of this, and it may be called only once.
 */
package com.brareto.providerspare.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

public class EditPersonActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private EditPersonActivity target;

    private View viewEtPassword;

    private View viewTvAddress;

    private View viewBtnSave;

    private View viewBack;

    @UiThread
    public EditPersonActivity_ViewBinding(EditPersonActivity target) {
        // Searches the whole window from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPersonActivity_ViewBinding(final EditPersonActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The password field is both a bound field and a click target. It is looked up once, cast
        // for the field, and the same view is kept for unbinding its listener.
        view = Utils.findRequiredView(source, R.id.et_password, "field 'etPaswword' and method 'change'");
        target.etPaswword = Utils.castView(view, R.id.et_password, "field 'etPaswword'", TextView.class);
        viewEtPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Debounced, so a quick double tap opens ChangePasswordActivity only once.
                target.change();
            }
        });
        target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCountry'", Spinner.class);
        target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", Spinner.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Same pattern as the password field: the address text view is both a bound field and the
        // trigger for address.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'address'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.address();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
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
        EditPersonActivity target = this.target;
        // Calling unbind twice throws instead of failing silently on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.etPaswword = null;
        target.spinnerCountry = null;
        target.spinnerCity = null;
        target.etMail = null;
        target.etName = null;
        target.etPhone = null;
        target.tvAddress = null;

        // Each listener captures the activity, so it is detached before the view reference is
        // dropped.
        viewEtPassword.setOnClickListener(null);
        viewEtPassword = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
