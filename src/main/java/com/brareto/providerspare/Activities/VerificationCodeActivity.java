/*
 * Resets a forgotten password. confirm() checks the three fields in a fixed order and stops at the
 * first problem, marking only that field. When all checks pass and the device is online, it sends
 * the "user" extra, language id, code and new password to the server. The server message is shown
 * on each successful HTTP response, and a key of 1 returns to the sign-in screen.
 */
package com.brareto.providerspare.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Models.User.UserModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Takes the mailed code and a new password for the user id under "user", resets the password and
 * goes back to sign in.
 */
public class VerificationCodeActivity extends ParentActivity {
    EditText etCode, etNewPass, etConfPass;

    @Override
    protected void init() {
        etCode = findViewById(R.id.et_code);
        etNewPass = findViewById(R.id.et_new_pass);
        etConfPass = findViewById(R.id.et_conf_password);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * Only one error is shown per tap. For example, an empty code with a five-character password
     * marks only the code field; on the next tap, with a code filled in, the password field gets
     * the length message.
     */
    void confirm() {
        String code = etCode.getText().toString();
        String newPass = etNewPass.getText().toString();
        String confPass = etConfPass.getText().toString();
        if (code.equals("")) {
            etCode.setError(getString(R.string.required));
        } else if (newPass.equals("")) {
            etNewPass.setError(getString(R.string.required));
        } else if (newPass.length() < 6) {
            etNewPass.setError(getString(R.string.pass_length));
        } else if (confPass.equals("")) {
            etConfPass.setError(getString(R.string.required));
        } else if (confPass.length() < 6) {
            etConfPass.setError(getString(R.string.pass_length));
        } else if (!newPass.equals(confPass)) {
            etConfPass.setError(getString(R.string.invalid_pass));
        } else if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class)
                    .resetPassword(getIntent().getStringExtra("user"), globalPreferences.getLanguageId(), code, newPass)
                    .enqueue(new Callback<UserModel>() {
                        @Override
                        public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                            hideProgress();
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // The message is shown for both success and rejection, so the user
                            // sees why a wrong code failed.
                            toaster.makeToast(response.body().getMsg());
                            if (response.body().getKey() == 1) {
                                // CLEAR_TOP closes the screens above an existing LoginActivity in
                                // the task, so back does not return into this flow; finish() also
                                // closes this one.
                                startActivity(new Intent(VerificationCodeActivity.this, LoginActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<UserModel> call, Throwable t) {
                            hideProgress();
                            // Failures keep the screen and its inputs so the user can retry.
                            Util.handleException(VerificationCodeActivity.this, t);
                            t.printStackTrace();
                        }
                    });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_verification_code;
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
