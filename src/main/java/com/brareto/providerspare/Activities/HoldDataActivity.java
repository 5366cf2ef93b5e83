/*
 * When the screen starts, it fetches one product from the server and, if the reply has key 1,
 * opens EditProductActivity with that product in the "product" extra. The fetch runs
 * asynchronously from init with a progress indicator that either callback hides. Without a network
 * connection, the screen only shows a toast.
 */
package com.brareto.providerspare.Activities;

import android.content.Intent;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Models.Product.ProductData;
import com.brareto.providerspare.Models.Product.ProductModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class HoldDataActivity extends ParentActivity {
/**
 * Holds the last product returned. It is written in the response callback and read only to build
 * the intent.
 */
ProductData productData;
    @Override
    protected void init() {
        if (Util.isNetworkAvailable(this)){
            showProgress();
            // Sends the fixed value 2605 with the stored language id, so every start of this
            // screen asks for the same product.
            RetroWeb.getClient().create(ServiceApi.class).productData(globalPreferences.getLanguageId(),2605)
                    .enqueue(new Callback<ProductModel>() {
                        @Override
                        public void onResponse(Call<ProductModel> call, Response<ProductModel> response) {
                            hideProgress();
                            // A non-2xx reply is turned into an HttpException and handled the same
                            // way as a transport failure.
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // Any key other than 1 is ignored without a message or navigation, and
                            // this screen stays open.
                            if (response.body().getKey() == 1){
                                productData = response.body().getProduct();
                                Intent intent = new Intent(HoldDataActivity.this, EditProductActivity.class);
                                // ProductData is put into the intent as an extra, so it must be
                                // Serializable or Parcelable for putExtra to accept it.
                                intent.putExtra("product",productData);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure(Call<ProductModel> call, Throwable t) {
                            hideProgress();
                            Util.handleException(HoldDataActivity.this,t);
                            t.printStackTrace();
                        }
                    });
        }else {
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
