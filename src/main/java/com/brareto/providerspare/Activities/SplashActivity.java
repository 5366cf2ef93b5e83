package com.brareto.providerspare.Activities;

import android.content.Intent;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.R;

/**
 * Launcher. A remembered sign-in with a stored id goes straight to MainActivity; otherwise
 * LanguageActivity opens above this screen, whose back press finishes it through activity.
 */
public class SplashActivity extends ParentActivity {
    public static SplashActivity activity;

    @Override
    protected void init() {
        activity = this;
        if (globalPreferences.getLoginStatus() && !globalPreferences.getID().equals("")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LanguageActivity.class));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }
}
