/*
 * Binds LoginActivity's email and password fields, its remember row and that row's icon, and sends
 * five clicks to remember, forget, acc, login and eye1 through debouncing listeners. The clickable
 * views are stored here so unbind can detach them. unbind nulls the four activity fields and can
 * run only once.
 */
package com.brareto.providerspare.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewTvRemember;
    private View viewTvForget;
    private View viewNewAcc;
    private View viewBtnLogin;
    private View viewEye1;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // tv_remember is both a field and a click target, so the view is found once, cast and
        // stored on the activity, and also kept here for its listener. The cast fails at bind time
        // if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.tv_remember, "field 'tvRemember' and method 'remember'");
        target.tvRemember = Utils.castView(view, R.id.tv_remember, "field 'tvRemember'", LinearLayout.class);
        viewTvRemember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remember();
            }
        });
        target.ivRem = Utils.findRequiredViewAsType(source, R.id.iv_rem, "field 'ivRem'", ImageView.class);
        // Views bound only to a method get no activity field; keeping them here is what lets
        // unbind reach them later.
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'forget'");
        viewTvForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forget();
            }
        });
        view = Utils.findRequiredView(source, R.id.new_acc, "method 'acc'");
        viewNewAcc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.acc();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.eye1, "method 'eye1'");
        viewEye1 = view;
        // Each listener captures the final target, so each view references the activity until
        // unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eye1();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is copied into a local before the field is nulled, so the rest of unbind can
        // clear fields while the binding already counts as cleared; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These four nulls match the four fields set in the constructor; a new field binding needs
        // a matching line here.
        target.etMail = null;
        target.etPassword = null;
        target.tvRemember = null;
        target.ivRem = null;

        // All five stored views have their listeners removed. A new click binding in the
        // constructor needs a matching removal here, or that view keeps the activity reachable.
        viewTvRemember.setOnClickListener(null);
        viewTvRemember = null;
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
        viewNewAcc.setOnClickListener(null);
        viewNewAcc = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewEye1.setOnClickListener(null);
        viewEye1 = null;
    }
}
