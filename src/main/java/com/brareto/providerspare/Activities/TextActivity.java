/*
 * Fetches one text page from the server and shows it. The title comes straight from the intent.
 * The body is requested, when online, with the language id and the "key" extra (0 when absent),
 * and is filled only when the response key is 1. HTTP errors are passed to onFailure, which hides
 * the progress dialog and hands the error to the shared handler.
 */
package com.brareto.providerspare.Activities;

import android.view.View;
import android.widget.TextView;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Models.TextModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shows one of the market's info pages: extra "key" picks the page, extra "title" heads it.
 */
public class TextActivity extends ParentActivity {
    TextView tvTitle, tvText;

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.tv_title);
        tvText = findViewById(R.id.tv_text);
        // Set before the request so the heading shows while the body loads; a missing extra leaves
        // it empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).getText(globalPreferences.getLanguageId(), getIntent().getIntExtra("key", 0))
                    .enqueue(new Callback<TextModel>() {
                        @Override
                        public void onResponse(Call<TextModel> call, Response<TextModel> response) {
                            hideProgress();
                            if (!response.isSuccessful()) {
                                // Routing the HTTP error through onFailure gives one error path;
                                // the return keeps the body from being read.
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // Any other key leaves the body empty without a message.
                            if (response.body().getKey() == 1) {
                                tvText.setText(response.body().getContent());
                            }
                        }

                        @Override
                        public void onFailure(Call<TextModel> call, Throwable t) {
                            hideProgress();
                            Util.handleException(TextActivity.this, t);
                            t.printStackTrace();
                        }
                    });
        } else {
            // Offline, only the heading is shown.
            toaster.makeToast(getString(R.string.no_internet));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_text;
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
