/*
 * Lets the signed-in user change their password. Three fields are checked locally, then the
 * current and new passwords are sent to the server with ServiceApi.changePassword. The screen
 * closes once the reply's key is 1. ButterKnife fills the @BindView fields and routes the confirm
 * and back clicks. The overridden methods give ParentActivity this layout and the setup in init,
 * and return false for the back and full-screen flags.
 */
package com.brareto.providerspare.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Models.User.UserModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ChangePasswordActivity extends ParentActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_conf_password)
    EditText etConfPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;
    /**
     * Holds the three password fields so that init can give each of them the same focus-highlight
     * behaviour.
     */
    List<View> edits= new ArrayList<>();


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_change_password;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected void init() {
        title.setText(getString(R.string.change_pass));
        edits.add(etPassword);
        edits.add(etNewPass);
        edits.add(etConfPass);
        for (View vi : edits){
            vi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The field gaining focus gets the blue_edge background and the one losing
                    // focus goes back to et_bg, so only the focused field stands out.
                    if (hasFocus)
                        v.setBackgroundResource(R.drawable.blue_edge);
                    else
                        v.setBackgroundResource(R.drawable.et_bg);

                }
            });
        }
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
    @OnClick(R.id.btn_confirm)
    void confirm(){
        String  password,new_pass,conf_pass;
        password=etPassword.getText().toString();
        new_pass=etNewPass.getText().toString();
        conf_pass=etConfPass.getText().toString();
        // The checks run in order and stop at the first failure, so one tap shows one error. The
        // current password only has to be non-empty, while the new password and its confirmation
        // need at least six characters. For example, "abc123" and "abc124" pass the length checks
        // and reach the mismatch error on the confirm field.
        if (password.equals("")){
            etPassword.setError(getString(R.string.required));
        }else if (new_pass.equals("")){
            etNewPass.setError(getString(R.string.required));
        }else if (new_pass.length()<6){
            etNewPass.setError(getString(R.string.pass_length));
        }else if (conf_pass.equals("")){
            etConfPass.setError(getString(R.string.required));
        }else if (conf_pass.length()<6){
            etConfPass.setError(getString(R.string.pass_length));
        }else if (!new_pass.equals(conf_pass)){
            etConfPass.setError(getString(R.string.invalid_pass));
        }else {
            // When offline no request is made and only a toast is shown.
            if (Util.isNetworkAvailable(this)){
                showProgress();
                RetroWeb.getClient().create(ServiceApi.class)
                        .changePassword(globalPreferences.getLanguageId(),
                                globalPreferences.getID(),password,new_pass)
                        .enqueue(new Callback<UserModel>() {
                            @Override
                            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                                hideProgress();
                                // A non-2xx reply is wrapped in HttpException and handed to
                                // onFailure, so HTTP and network errors share one path; the return
                                // stops the body from being read.
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Key 1 means success: the server's message is shown and the
                                // screen closes. Any other key shows the message and leaves the
                                // screen open for another try.
                                if (response.body().getKey()==1){
                                    toaster.makeToast(response.body().getMsg());
                                   finish();
                                }
                                else {
                                    toaster.makeToast(response.body().getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<UserModel> call, Throwable t) {
                                // Progress is hidden here as well as in onResponse, so the
                                // indicator clears whichever way the call ends.
                                hideProgress();
                                Util.handleException(ChangePasswordActivity.this,t);
                                t.printStackTrace();
                            }
                        });
            }else {
                toaster.makeToast(getString(R.string.no_internet));
            }
        }
    }
    @OnClick(R.id.back)
    void back(){
        onBackPressed();
    }

}
