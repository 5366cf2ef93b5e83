/*
 * Lists one tab of the provider's sub-orders. init reads the tab index "pos", derives state from
 * it and calls ServiceApi.subOrders. The asynchronous reply fills ordersData with the list that
 * matches pos and hands it to a SubOrdersAdapter. ordersData and state are shared with the click
 * listener, which opens OrderDetailsActivity for state 0 or ClientOrderDetailsActivity for state
 * 1, passing the tapped row's order id. SetTitle maps the same pos to a title.
 */
package com.brareto.providerspare.Fragments;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.providerspare.Activities.ClientOrderDetailsActivity;
import com.brareto.providerspare.Activities.OrderDetailsActivity;
import com.brareto.providerspare.Adapters.SubOrdersAdapter;
import com.brareto.providerspare.Base.BaseFragment;
import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Models.SubOrders.SubOrderModel;
import com.brareto.providerspare.Models.SubOrders.SubOrdersData;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SubOrdersFragment extends BaseFragment {
    /**
     * Made visible only when the reply holds no rows for this tab; the failure and no-network
     * paths leave it untouched.
     */
    @BindView(R.id.no_orders)TextView noOrders;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * Null until onResponse runs; the click listener indexes it by row, so it must be the same
     * list the adapter was built with.
     */
    List<SubOrdersData> ordersData;
    ClickListner listner;
    /**
     * pos is the tab index, sent as-is to the server; state is 0 for pos below 4 and 1 otherwise,
     * so pos 4 gives 1.
     */
    int pos,state;
    @Override
    protected void init(View view) {
        // Needs an arguments bundle; a missing "pos" key yields 0, which still sends a request but
        // assigns no list, so the tab shows no orders.
        pos = getArguments().getInt("pos");
        // tabs below 4 are the provider's own orders, the rest are client requests
        if (pos<4){
            state=0;
        }else {
            state=1;
        }

        listner = new ClickListner() {
            // The pos parameter here is the tapped row index and shadows the tab index field.
            @Override
            public void click(int pos) {
                if(state==0){
                    Intent intent = new Intent(getActivity(),OrderDetailsActivity.class);
                    intent.putExtra("order",ordersData.get(pos).getOrder_id());
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(getActivity(), ClientOrderDetailsActivity.class);
                    intent.putExtra("order", ordersData.get(pos).getOrder_id());
                    startActivity(intent);
                }



            }
        };

        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPadding(0,50,0,0);
        // Without a connection only a toast appears; no request is sent and the list stays empty.
        if (Util.isNetworkAvailable(getActivity())){
            showProgress();
            // Sends the language id, the stored user ID and the tab index; Retrofit delivers the
            // callback on the main thread, so views can be touched inside it.
            RetroWeb.getClient().create(ServiceApi.class).subOrders(globalPreferences.getLanguageId(),globalPreferences.getID(),pos).enqueue(new Callback<SubOrderModel>() {
                @Override
                public void onResponse(Call<SubOrderModel> call, Response<SubOrderModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        // A non-2xx reply is wrapped in an HttpException and sent to onFailure, so
                        // both error kinds share one path; the return skips reading a body that is
                        // absent.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Only tabs 1 to 4 assign ordersData. A reply without the tab's list, such as
                    // key 0, leaves it null, which shows as no orders.
                    if (pos == 1) {
                        ordersData = response.body().getNew_orders();
                    }
                    if (pos == 2) {
                        ordersData = response.body().getCurrent_orders();
                    }
                    if (pos == 3) {
                        ordersData=response.body().getFinshed_orders();
                    }
                    if (pos == 4) {
                        ordersData = response.body().getRequest_orders();
                    }
                    // An empty list is treated like null: no adapter is set and the no-orders text
                    // is shown.
                    if (ordersData != null && ordersData.size()>0){
                        adapter = new SubOrdersAdapter(getActivity(),ordersData,listner,state);
                        recyclerView.setAdapter(adapter);
                    }
                    else {
                        noOrders.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<SubOrderModel> call,Throwable t) {
                    hideProgress();
                    Util.handleException(getActivity(),t);
                    t.printStackTrace();
                }
            });
        }else {
            toaster.makeToast(getString(R.string.no_internet));
        }


    }

    @Override
    protected String SetTitle() {
        // Only 1, 2 and 3 get their own titles; every other value, including 0 and 4, gets the
        // client orders title.
        if(pos == 1){
            return getString(R.string.new_orders);
        }
        else if (pos==2){
            return getString(R.string.current_orders);
        }
        else if (pos == 3){
            return getString(R.string.finished_orders);
        }
        else {
            return getString(R.string.client_orders);
        }
    }

    @Override
    protected String Settitle() {
        return null;
    }

    @Override
    protected AppCompatActivity ActivityType() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getViewId() {
        return  R.layout.fragment_recycler;
    }
}
