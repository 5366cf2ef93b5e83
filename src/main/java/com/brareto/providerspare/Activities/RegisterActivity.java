package com.brareto.providerspare.Activities;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Fragments.RegisterOneFragment;
import com.brareto.providerspare.R;

/**
 * Hosts the two registration steps in register_container: step one first, which replaces itself
 * with step two; step two closes this screen once the account is made.
 */
public class RegisterActivity extends ParentActivity {

    @Override
    protected void init() {
        if (getSupportFragmentManager().findFragmentById(R.id.register_container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.register_container, new RegisterOneFragment()).commit();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean hideInputeType() {
        return true;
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
