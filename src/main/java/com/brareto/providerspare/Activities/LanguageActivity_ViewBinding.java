/*
 * Wires the two language buttons of LanguageActivity to its arabic and english methods through
 * debouncing click listeners. No views are stored on the activity, so unbind only clears the two
 * listeners kept here and drops the target.
 */
package com.brareto.providerspare.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    private View viewBtnArabic;
    private View viewBtnEng;

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout has no btn_arabic; the same applies to btn_eng below.
        view = Utils.findRequiredView(source, R.id.btn_arabic, "method 'arabic'");
        viewBtnArabic = view;
        // The listener captures target, so the button references the activity until unbind removes
        // the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.arabic();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_eng, "method 'english'");
        viewBtnEng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.english();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is used directly because there are no activity fields to null; a second call
        // still throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnArabic.setOnClickListener(null);
        viewBtnArabic = null;
        viewBtnEng.setOnClickListener(null);
        viewBtnEng = null;
    }
}
