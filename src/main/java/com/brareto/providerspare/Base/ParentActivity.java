/*
 * Runs the same setup for each screen in onCreate: window flags, preferences and toaster, the
 * subclass layout, the optional up button, view binding and finally init(). It also owns one
 * progress dialog that subclasses and fragments show and hide.
 */
package com.brareto.providerspare.Base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.brareto.providerspare.Utils.GlobalPreferences;
import com.brareto.providerspare.Utils.Toaster;

/**
 * Base of the app's activities: sets the layout, binds its views, then runs init().
 */
public abstract class ParentActivity extends AppCompatActivity {
    protected GlobalPreferences globalPreferences;
    protected Toaster toaster;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so they apply to the first layout.
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (hideInputeType()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        globalPreferences = new GlobalPreferences(this);
        toaster = new Toaster(this);
        // Must come before ButterKnife.bind and init(), which both look up views in this layout.
        setContentView(getLayoutResource());
        if (isEnableBack() && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ButterKnife.bind(this);
        init();
    }

    public void showProgress() {
        // Created once and reused; it is not cancelable, so the user cannot dismiss it while a
        // request runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Calling this without a prior showProgress, or twice, does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    protected abstract void init();

    protected abstract int getLayoutResource();

    protected abstract boolean hideInputeType();

    protected abstract boolean isFullScreen();

    protected abstract boolean isEnableBack();
}
