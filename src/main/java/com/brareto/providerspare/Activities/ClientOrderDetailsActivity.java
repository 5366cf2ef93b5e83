/*
 * Shows one client part request and lets the provider answer it. The request is identified by the
 * "order" intent extra. init loads it with requestOrderDetails and fills the text views, the
 * specifications list and two optional images. The request id taken from that reply is kept in
 * request, and both answers use it. send posts a price, name, number and quantity through
 * salaring, and notAvailable posts a price of "-1" instead. Either answer closes the screen when
 * the server returns key 1. Every network call checks connectivity first and shows progress until
 * its callback runs.
 */
package com.brareto.providerspare.Activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.providerspare.Adapters.SpecificationAdapter;
import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Models.RequestOrder.RequestOrderData;
import com.brareto.providerspare.Models.RequestOrder.RequestOrderModel;
import com.brareto.providerspare.Models.RequestOrder.SpecficationsData;
import com.brareto.providerspare.Models.User.UserModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ClientOrderDetailsActivity extends ParentActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_hikal_num)
    TextView tvHikal;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.iv_hikal)
    ImageView ivHikal;
    @BindView(R.id.iv_piece)
    ImageView ivPiece;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    /**
     * Filled only when the details load returns key 1.
     */
    RequestOrderData orderData;
    List<SpecficationsData> specficationsData;
    RecyclerView.Adapter adapter;
    @BindView(R.id.et_price)
    EditText etPrice;
    /**
     * orderId is the id passed in through the intent, while request is the id read from the loaded
     * details. request stays 0 until the load succeeds, so an answer sent before then carries 0.
     */
    int orderId,request;
    @BindView(R.id.lin_hikal)
    LinearLayout linHikal;
    @BindView(R.id.lin_piece)
    LinearLayout linPiece;
    @BindView(R.id.et_item_name)
    EditText etName;
    @BindView(R.id.et_item_num)
    EditText etNum;
    @BindView(R.id.et_quantity)
    EditText etQty;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.lin_salary)
    LinearLayout linSalary;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lin_type)
    LinearLayout linType;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_order_details;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected void init() {
        title.setText(getString(R.string.order_data));
        // getInt gives 0 if the extras exist but lack "order".
        orderId =getIntent().getExtras().getInt("order");
        recyclerView.hasFixedSize();
        // A vertical list for the specifications.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (Util.isNetworkAvailable(this)){
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class)
                    .requestOrderDetails(globalPreferences.getLanguageId(),
                            globalPreferences.getID(), orderId).enqueue(new Callback<RequestOrderModel>() {
                        @Override
                        public void onResponse(Call<RequestOrderModel> call, Response<RequestOrderModel> response) {
                            hideProgress();
                            // A non-2xx reply goes through onFailure as an HttpException, and the
                            // return keeps the body from being read.
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // With any key other than 1 nothing is filled in, and the screen keeps
                            // its empty views.
                            if (response.body().getKey()==1){
                                orderData=response.body().getOrdersRequest();
                                // Any status above 0 hides the linear section; a status of 0
                                // leaves it as laid out.
                                if (orderData.getStutes()>0){
                                    linearLayout.setVisibility(View.GONE);
                                }
                                request=orderData.getId();
                                // A salary above 0 shows the row. For example, a salary of 150 is
                                // shown as "150 " followed by the currency string. A salary of 0
                                // or less hides the row.
                                if (orderData.getSalary()>0){
                                    linSalary.setVisibility(View.VISIBLE);
                                    tvPrice.setText(orderData.getSalary()+" "+getString(R.string.currency));
                                }else {
                                    linSalary.setVisibility(View.GONE);
                                }
                               // Appending "" turns the number into text, so setText takes it as
                               // characters rather than as a string resource id.
                               tvQty.setText(orderData.getQty()+"");
                               tvId.setText(orderData.getId_Request()+"");
                               tvDate.setText(orderData.getDateRequest());
                               tvDept.setText(orderData.getCat_name());
                               tvHikal.setText(orderData.getStructure_number()+"");
                               tvName.setText(orderData.getNamePiece());
                               tvNum.setText(orderData.getNumberPiece()+"");
                               tvDesc.setText(orderData.getDescriptionPiece());
                               // An empty piece type hides the type row.
                               if (orderData.getType_piece().equals("")){
                                   linType.setVisibility(View.GONE);
                               }else {
                                   linType.setVisibility(View.VISIBLE);
                                   tvType.setText(orderData.getType_piece());
                               }
                               tvType.setText(orderData.getType_piece());
                               specficationsData=response.body().getSpecification();
                               // A fresh adapter is built from this reply's specification list
                               // each time the details load.
                               adapter =new SpecificationAdapter(ClientOrderDetailsActivity.this,specficationsData);
                               recyclerView.setAdapter(adapter);
                               // An empty image URL hides that image section; otherwise Picasso
                               // loads the image into the view without blocking the UI thread.
                               if (orderData.getImgPiece().equals("")){
                                   linPiece.setVisibility(View.GONE);
                               }else{
                                   Picasso.with(ClientOrderDetailsActivity.this)
                                           .load(orderData.getImgPiece()).into(ivPiece);
                               }
                               // Same rule for the structure image, whose section is linHikal.
                               if (orderData.getImgStructure().equals("")){
                                   linHikal.setVisibility(View.GONE);
                               }else {
                                   Picasso.with(ClientOrderDetailsActivity.this)
                                           .load(orderData.getImgStructure()).into(ivHikal);
                               }
                            }
                        }

                        @Override
                        public void onFailure(Call<RequestOrderModel> call, Throwable t) {
                            hideProgress();
                            Util.handleException(ClientOrderDetailsActivity.this,t);
                            t.printStackTrace();
                        }
                    });
        }else {
            toaster.makeToast(getString(R.string.no_internet));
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
    @OnClick(R.id.send)
    void send(){
        String price=etPrice.getText().toString(),qty=etQty.getText().toString();
        String  name=etName.getText().toString(),num=etNum.getText().toString();
        // The answer is refused only when all four fields are empty. If any one is filled, it is
        // sent with the others as empty strings, so price "200" alone is enough.
        if (price.equals("") && qty.equals("") && name.equals("") && num.equals("")){
            toaster.makeToast(getString(R.string.enter_data));
        }else {
            if (Util.isNetworkAvailable(this)){
                showProgress();
                // The answer is tied to request, the id from the loaded details, not to orderId.
                RetroWeb.getClient().create(ServiceApi.class)
                        .salaring(globalPreferences.getLanguageId(),
                                request,price,name,num,qty)
                        .enqueue(new Callback<UserModel>() {
                            @Override
                            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                                hideProgress();
                                if (!response.isSuccessful()) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                // Key 1 closes the screen after showing the server's message; any
                                // other key shows the message and keeps the form open.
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
                                hideProgress();
                                Util.handleException(ClientOrderDetailsActivity.this,t);
                                t.printStackTrace();
                            }
                        });
            }else {
                toaster.makeToast(getString(R.string.no_internet));
            }
        }
    }
    @OnClick(R.id.not_available)
    void notAvailable(){
        // Sends at once on tap with no confirmation step, using the salaring form that takes only
        // a price.
        if (Util.isNetworkAvailable(this)){
            showProgress();
            // a price of "-1" reports the part as not available
            RetroWeb.getClient().create(ServiceApi.class)
                    .salaring(globalPreferences.getLanguageId(),
                            request,"-1")
                    .enqueue(new Callback<UserModel>() {
                        @Override
                        public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                            hideProgress();
                            if (!response.isSuccessful()) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // Same success rule as send: key 1 shows the message and closes the
                            // screen.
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
                            // Progress is cleared on failure too, so the indicator never stays up
                            // after an error.
                            hideProgress();
                            Util.handleException(ClientOrderDetailsActivity.this,t);
                            t.printStackTrace();

                        }
                    });
        }else {
            toaster.makeToast(getString(R.string.no_internet));
        }

    }
    @OnClick(R.id.back)
    void back(){
        onBackPressed();
    }
}
