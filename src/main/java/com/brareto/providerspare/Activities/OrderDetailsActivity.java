/*
 * Loads one order of the signed-in seller and fills the screen. init() finds the twelve text
 * views, then, when online, sends the order id from the intent with the language and user id. The
 * response either fills every view and the item list or, on an HTTP error or transport failure,
 * goes to the shared error handler. The progress dialog is shown before the call and hidden on
 * both paths.
 */
package com.brareto.providerspare.Activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brareto.providerspare.Adapters.OrderDetailsAdapter;
import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Models.OrderDetails.OrderData;
import com.brareto.providerspare.Models.OrderDetails.OrderModel;
import com.brareto.providerspare.Models.OrderDetails.ShippingInfo;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One of the seller's own orders (int extra "order"): its data, shipping, totals and items.
 */
public class OrderDetailsActivity extends ParentActivity {
    /**
     * Each view shows a localized label followed by one field of the response.
     */
    TextView tvId, tvDate, tvPayment, tvSeller, tvClient, tvCity, tvCompany, tvDays, tvShipping,
            tvTotal, tvTotalShipping, tvCount;
    RecyclerView recyclerView;

    @Override
    protected void init() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.order_data));
        tvId = findViewById(R.id.tv_id);
        tvDate = findViewById(R.id.tv_date);
        tvPayment = findViewById(R.id.tv_payment);
        tvSeller = findViewById(R.id.tv_seller);
        tvClient = findViewById(R.id.tv_client);
        tvCity = findViewById(R.id.tv_city);
        tvCompany = findViewById(R.id.tv_company);
        tvDays = findViewById(R.id.tv_days);
        tvShipping = findViewById(R.id.tv_shipping);
        tvTotal = findViewById(R.id.tv_total);
        tvTotalShipping = findViewById(R.id.tv_total_shipping);
        tvCount = findViewById(R.id.tv_count);
        recyclerView = findViewById(R.id.recycler_view);
        // Items are listed vertically; the adapter is set only after a successful response, so the
        // list stays empty until then.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).orderDetails(globalPreferences.getLanguageId(),
                    globalPreferences.getID(), getIntent().getIntExtra("order", 0)).enqueue(new Callback<OrderModel>() {
                @Override
                public void onResponse(Call<OrderModel> call, Response<OrderModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        // Turning a non-2xx response into an HttpException lets onFailure handle
                        // both failure kinds in one place; the return keeps the body from being
                        // read.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    OrderModel model = response.body();
                    // Any key other than 1 leaves the views as laid out, with no message shown.
                    if (model.getKey() == 1) {
                        OrderData order = model.getOrder();
                        // Client, city, company, days and shipping cost come from the nested
                        // shipping info; the totals and product count come from the top-level
                        // model.
                        ShippingInfo shipping = order.getShipping_info();
                        // The leading space keeps the amount apart from the currency word, e.g. a
                        // shipping value of 15 is shown as the label, a space, 15, a space and the
                        // currency string.
                        String currency = " " + getString(R.string.currency);
                        tvId.setText(getString(R.string.order_num) + " " + order.getOrder_id());
                        tvDate.setText(getString(R.string.details_date) + " " + order.getOrder_date());
                        tvPayment.setText(getString(R.string.details_payment) + " " + order.getStatus_payed());
                        tvSeller.setText(getString(R.string.details_seller) + " " + order.getSeller_name());
                        tvClient.setText(getString(R.string.details_client) + " " + shipping.getClient());
                        tvCity.setText(getString(R.string.details_city) + " " + shipping.getCity_name());
                        tvCompany.setText(getString(R.string.details_company) + " " + shipping.getCompany_name());
                        tvDays.setText(getString(R.string.details_days) + " " + shipping.getDays_num());
                        tvShipping.setText(getString(R.string.details_shipping) + " " + shipping.getShipping_value() + currency);
                        tvTotal.setText(getString(R.string.details_total) + " " + model.getTotal_price() + currency);
                        // The total after shipping is shown as the server sends it; nothing is
                        // summed here.
                        tvTotalShipping.setText(getString(R.string.details_total_shipping) + " " + model.getTotal_priceAfterAddShip() + currency);
                        tvCount.setText(getString(R.string.details_count) + " " + model.getProducts_count());
                        recyclerView.setAdapter(new OrderDetailsAdapter(OrderDetailsActivity.this, order.getOrder_detials()));
                    }
                }

                @Override
                public void onFailure(Call<OrderModel> call, Throwable t) {
                    // Hides the dialog before reporting, so it does not stay over the error.
                    hideProgress();
                    Util.handleException(OrderDetailsActivity.this, t);
                    t.printStackTrace();
                }
            });
        } else {
            // Offline, nothing is requested and the fields stay empty.
            toaster.makeToast(getString(R.string.no_internet));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_details;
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
