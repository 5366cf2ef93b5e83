/*
 * Lets the user choose Arabic or English, saves the choice as a code and a numeric id in
 * preferences, then opens the login screen.
 */
package com.brareto.providerspare.Activities;

import android.content.Intent;

import butterknife.OnClick;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.R;

public class LanguageActivity extends ParentActivity {

    @Override
    protected void init() {

    }

    @OnClick(R.id.btn_arabic)
    void arabic(){
        // Arabic is stored as "ar" with id 0 and English as "en" with id 1; later screens send the
        // id to the server and compare the code to set text gravity.
        globalPreferences.storeLanguage("ar");
        globalPreferences.storeLanguageId(0);
        startActivity(new Intent(LanguageActivity.this,LoginActivity.class));
    }

    @OnClick(R.id.btn_eng)
    void english(){
        globalPreferences.storeLanguage("en");
        globalPreferences.storeLanguageId(1);
        startActivity(new Intent(LanguageActivity.this,LoginActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back closes both the splash screen held in SplashActivity.activity and this screen, then
        // asks to move the task to the back instead of showing the splash screen again.
        SplashActivity.activity.finish();
        finish();
        moveTaskToBack(false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_language;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }
}
