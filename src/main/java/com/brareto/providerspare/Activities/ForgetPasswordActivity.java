/*
 * Screen that takes an email, checks it locally and asks the server to start a password reset; on
 * success it opens the verification screen with the user id the server returned. The request runs
 * asynchronously through Retrofit, and a progress indicator stays up until one of the two
 * callbacks fires.
 */
package com.brareto.providerspare.Activities;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Models.ForgetPassModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ForgetPasswordActivity extends ParentActivity {

    @BindView(R.id.et_mail)
    EditText etMail;

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_forget_password;
    }

    @OnClick(R.id.btn_send)
    void send(){
        String mail = etMail.getText().toString();
        // The checks run in order and stop at the first problem: empty text, then an address that
        // Util.isEmailValid rejects, then no network. A request is sent only when all three checks
        // pass.
        if (mail.equals("")){
            etMail.setError(getString(R.string.required));
        }else if (!Util.isEmailValid(mail)){
            etMail.setError(getString(R.string.invalid_mail));
        }else if (Util.isNetworkAvailable(this)){
            showProgress();
            // The stored language id is sent first, ahead of the email.
            RetroWeb.getClient().create(ServiceApi.class).forgetPassword(globalPreferences.getLanguageId(),mail)
                    .enqueue(new Callback<ForgetPassModel>() {
                        @Override
                        public void onResponse(Call<ForgetPassModel> call, Response<ForgetPassModel> response) {
                            hideProgress();
                            // A non-2xx reply is passed to onFailure as an HttpException, so HTTP
                            // errors and transport errors share one handling path and the progress
                            // indicator is hidden in both.
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // A key of 1 means success. Any other key shows the server's message
                            // and leaves the user on this screen to try again.
                            if (response.body().getKey() == 1){
                                Intent intent = new Intent(ForgetPasswordActivity.this,VerificationCodeActivity.class);
                                // The verification screen reads the user id from the "user" extra.
                                intent.putExtra("user",response.body().getUser_id());
                                startActivity(intent);
                                // finish removes this screen, so pressing back on the verification
                                // screen does not return here.
                                finish();
                            }else {
                                toaster.makeToast(response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<ForgetPassModel> call, Throwable t) {
                            hideProgress();
                            Util.handleException(ForgetPasswordActivity.this,t);
                            t.printStackTrace();
                        }
                    });
        }else {
            toaster.makeToast(getString(R.string.no_internet));
        }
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
