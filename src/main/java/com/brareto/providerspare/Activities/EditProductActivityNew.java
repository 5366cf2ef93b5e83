/*
 * Lets a seller change a product's price, percentage discount and quantity and send them to the
 * server. binding fills the fields from the "product" extra, then calculations adds watchers that
 * recompute the price after discount whenever price or discount changes. saveChanges requires all
 * three inputs and sends the price, the computed price after discount and the quantity. A
 * successful response closes the screen. Views are found manually with findViewById in init, so
 * init must run before any other method touches them.
 */
package com.brareto.providerspare.Activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Models.Product.ProductData;
import com.brareto.providerspare.Models.User.UserModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class EditProductActivityNew extends ParentActivity {

    /**
     * Assigned in appBar and binding. They stay null until init has run.
     */
    TextView textTitle;
    EditText etPrice, etDiscount, etAmount;
    TextView textPriceAfterDiscount;
    Button btnSave;

    /**
     * Product being edited, taken from the intent extras. Its id identifies the product in the
     * save request.
     */
    ProductData productData;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_product_new;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        // appBar runs first so the back button and title work even if binding fails on a missing
        // extra.
        appBar();
        binding();
    }

    void appBar(){
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textTitle = findViewById(R.id.title);
        textTitle.setText(getString(R.string.edit_product));
    }

    void binding(){
        etPrice = findViewById(R.id.et_price);
        etDiscount = findViewById(R.id.et_discount);
        textPriceAfterDiscount = findViewById(R.id.text_price_after_discount);
        etAmount = findViewById(R.id.et_amount);
        btnSave = findViewById(R.id.btn_save);

        // The activity must be started with a "product" extra holding a ProductData. It is read
        // without a null check.
        productData=(ProductData) getIntent().getExtras().getSerializable("product");
        // Logs the whole product as JSON at error level on every open.
        Log.e("productttt",new Gson().toJson(productData));
        // The initial values are set before calculations registers its watchers. The first shown
        // price after discount therefore comes from the product itself and is not recomputed.
        etPrice.setText(String.valueOf(productData.getPrice()));
        etDiscount.setText(String.valueOf(productData.getDisc()));
        textPriceAfterDiscount.setText(String.valueOf(productData.getPriceAfterDisc()));
        etAmount.setText(String.valueOf(productData.getQty()));
        calculations();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveChanges();
            }
        });
    }

    void calculations(){
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields must be non-empty before the value is calculated. Input that is not
                // a number yet, such as a lone ".", leaves the value as it was.
                if (s.length()!=0 && etDiscount.getText().length()!=0){
                    try {
                        // Treats the discount as a percentage of the price. For price 200 and
                        // discount 15: 200 - 15*200*0.01 = 200 - 30, shown as "170.0".
                        textPriceAfterDiscount.setText(String.valueOf(Double.valueOf(etPrice.getText().toString())-Double.valueOf(etDiscount.getText().toString())*Double.valueOf(etPrice.getText().toString())*0.01));
                    } catch (NumberFormatException e) {
                        // Not a number yet, such as a lone "."; the shown value stays.
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the price watcher: both fields must be non-empty before the value is
                // recomputed.
                if (s.length()!=0 && etPrice.getText().length()!=0){
                    try {
                        // Same formula as for the price, so the result does not depend on which
                        // field was edited last.
                        textPriceAfterDiscount.setText(String.valueOf(Double.valueOf(etPrice.getText().toString())-Double.valueOf(etDiscount.getText().toString())*Double.valueOf(etPrice.getText().toString())*0.01));
                    } catch (NumberFormatException e) {
                        // Not a number yet, such as a lone "."; the shown value stays.
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }

    void saveChanges(){
        // Checks run in order and only the first empty field gets an error. Discount is required
        // even though only the computed price after discount is sent.
        if (etPrice.getText().toString().trim().isEmpty()) {
            etPrice.setError(getString(R.string.required));
        } else if (etDiscount.getText().toString().trim().isEmpty()) {
            etDiscount.setError(getString(R.string.required));
        }
        else if (etAmount.getText().toString().trim().isEmpty()) {
            etAmount.setError(getString(R.string.required));
        }
        else {
            if (Util.isNetworkAvailable(this)) {
                showProgress();
                // Sends the computed text exactly as displayed, for example "170.0", together with
                // the raw price and amount strings and a constant true.
                RetroWeb.getClient().create(ServiceApi.class)
                        .EditProductNew(globalPreferences.getLanguageId(), globalPreferences.getID(),productData.getId_product(),etPrice.getText().toString(),
                                textPriceAfterDiscount.getText().toString(),etAmount.getText().toString(),true)
                        .enqueue(new Callback<UserModel>() {
                            @Override
                            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                                hideProgress();
                                // Non-2xx responses are routed to onFailure, so progress is hidden
                                // and the error reported in one place.
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Key 1 closes the screen after showing the server message. Any
                                // other key shows the message and keeps the inputs for another
                                // try.
                                if (response.body().getKey() == 1) {
                                    toaster.makeToast(response.body().getMsg());
                                    finish();
                                } else {
                                    toaster.makeToast(response.body().getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<UserModel> call, Throwable t) {
                                hideProgress();
                                Util.handleException(EditProductActivityNew.this, t);
                                t.printStackTrace();
                            }
                        });
            } else {
                toaster.makeToast(getString(R.string.no_internet));
            }

        }

    }
}
