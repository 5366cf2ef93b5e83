/*
 * Login screen that sends an email and password together with the device's Firebase instance
 * token. On success it stores the user's id and delivery availability and opens MainActivity. The
 * screen also links to password reset and registration, shows or hides the password, and toggles a
 * remember-me flag saved in preferences. The password box's text gravity follows the stored
 * language code; it is set in init and set again when the password is masked.
 */
package com.brareto.providerspare.Activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Models.User.UserModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LoginActivity extends ParentActivity {

    @BindView(R.id.et_mail)
    EditText etMail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_remember)
    LinearLayout tvRemember;
    @BindView(R.id.iv_rem)
    ImageView ivRem;


    /**
     * Password visibility state: 0 means masked and 1 means shown. eye1 flips it.
     */
    int st1=0;
    /**
     * Remember-me state: 0 means off and 1 means on. It starts at 0 each time the activity is
     * created, and remember flips it and writes the matching login status.
     */
    int rem = 0;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void init() {
        // For Arabic, the password text aligns to the end edge; for any other language code it
        // aligns to the start edge. In both cases it is vertically centred.
        if (globalPreferences.getLanguage().equals("ar")){
            etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }else {
            etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        // SDK_INT greater than M means API 24 and above; on older devices the fields keep their
        // default background regardless of focus.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // The focused field gets the blue_edge background and switches back to et_bg when it
            // loses focus; the password field below follows the same rule.
            etMail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        v.setBackgroundResource(R.drawable.blue_edge);
                    }else {
                        v.setBackgroundResource(R.drawable.et_bg);
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        v.setBackgroundResource(R.drawable.blue_edge);
                    }else {
                        v.setBackgroundResource(R.drawable.et_bg);
                    }
                }
            });
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.tv_forget)
    void forget(){
        startActivity(new Intent(LoginActivity.this,ForgetPasswordActivity.class));
    }

    @OnClick(R.id.new_acc)
    void acc(){
        startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
    }

    @OnClick(R.id.btn_login)
    void login(){
        String mail = etMail.getText().toString();
        String password = etPassword.getText().toString();
        // Validation order is empty email, then empty password, then network. Unlike the reset
        // screen, this screen does not check the email format.
        if (mail.equals("")){
            etMail.setError(getString(R.string.required));
        }else if (password.equals("")){
            etPassword.setError(getString(R.string.required));
        }else if (Util.isNetworkAvailable(this)){
            showProgress();
            // The push token comes from FirebaseInstanceId and is sent with the credentials; the
            // stored language id goes first.
            RetroWeb.getClient().create(ServiceApi.class).login(globalPreferences.getLanguageId(), mail, password, FirebaseInstanceId.getInstance().getToken())
                    .enqueue(new Callback<UserModel>() {
                        @Override
                        public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                            hideProgress();
                            // A non-2xx reply is sent to onFailure as an HttpException, so the
                            // progress indicator is hidden and the error is handled in one place.
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // Key 1 means success. The user id and delivery flag are saved before
                            // MainActivity starts, and finish removes login from the back stack.
                            if (response.body().getKey() == 1){
                                globalPreferences.storeID(response.body().getUser_info().getId());
                                globalPreferences.storeAvailable(response.body().getUser_info().isAvilabel_delivery());
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                            }else {
                                // Any other key shows the server's message and keeps the entered
                                // credentials on screen.
                                toaster.makeToast(response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<UserModel> call, Throwable t) {
                            hideProgress();
                            Util.handleException(LoginActivity.this,t);
                            t.printStackTrace();
                        }
                    });

        }else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }

    @OnClick(R.id.eye1)
    void eye1(){
        // Each tap switches between the plain view (HideReturnsTransformationMethod shows
        // characters as typed) and the masked view (PasswordTransformationMethod).
        if (st1 == 0){
            st1 = 1;
            etPassword.setTransformationMethod(new HideReturnsTransformationMethod());
        }else {
            st1 = 0;
            etPassword.setTransformationMethod(new PasswordTransformationMethod());
            // After masking resumes, gravity is set again using the same language rule as in init.
            if (globalPreferences.getLanguage().equals("ar")){
                etPassword.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }else {
                etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick(R.id.tv_remember)
    void remember(){
        // Each tap flips rem and writes the matching login status, so the stored value always
        // matches the icon: check when on, remember_me when off.
        if (rem == 0){
            rem = 1;
            globalPreferences.storeLoginStatus(true);
            ivRem.setImageResource(R.mipmap.check);
        }else {
            rem = 0;
            globalPreferences.storeLoginStatus(false);
            ivRem.setImageResource(R.mipmap.remember_me);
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
