/*
 * Shows the provider's four order counts in a list and opens the matching sub-order screen when a
 * row is tapped. init binds the RecyclerView and builds the click listener first. Then, only when
 * a network is present, it requests the counts for the stored user ID and builds MyOrdersAdapter
 * from the reply. An unsuccessful HTTP status is passed into the same onFailure as a transport
 * error, so both hide the progress and toast through Util.handleException. Without a network only
 * the no-internet toast appears, and the list is left with no adapter.
 */
package com.brareto.providerspare.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brareto.providerspare.Adapters.MyOrdersAdapter;
import com.brareto.providerspare.Base.BaseFragment;
import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Models.OrdersBoxModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Orders box: the four order counts; row i opens SubOrdersFragment with "pos" i + 1.
 */
public class HomeFragment extends BaseFragment {
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    ClickListner listner;

    @Override
    protected void init(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listner = new ClickListner() {
            @Override
            public void click(int pos) {
                Fragment fragment = new SubOrdersFragment();
                Bundle bundle = new Bundle();
                // Row 0 sends pos 1 and row 3 sends 4, so SubOrdersFragment always receives a
                // 1-based index.
                bundle.putInt("pos", pos + 1);
                fragment.setArguments(bundle);
                // replace takes the home list out of main_container, and no back-stack entry is
                // added here.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
            }
        };
        if (Util.isNetworkAvailable(getActivity())) {
            showProgress();
            // The callback runs later, on response, so listner has to be built before this call
            // for the adapter to receive a working listener.
            RetroWeb.getClient().create(ServiceApi.class).ordersBox(globalPreferences.getID()).enqueue(new Callback<OrdersBoxModel>() {
                @Override
                public void onResponse(Call<OrdersBoxModel> call, Response<OrdersBoxModel> response) {
                    hideProgress();
                    if (!response.isSuccessful()) {
                        // Wrapping the response routes error statuses through onFailure's single
                        // toast-and-log path; hideProgress runs a second time there.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    OrdersBoxModel box = response.body();
                    // Key 1 marks success; any other key shows the server's msg and leaves the
                    // list without an adapter.
                    if (box.getKey() == 1) {
                        // Same order as MyOrdersAdapter's rows: new, current, finished, client requests.
                        List<Integer> count = Arrays.asList(box.getNew_orders_count(), box.getCurrent_orders_count(),
                                box.getFinshed_orders_count(), box.getCountRequert_count());
                        adapter = new MyOrdersAdapter(getActivity(), count, listner);
                        recyclerView.setAdapter(adapter);
                    } else {
                        toaster.makeToast(box.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<OrdersBoxModel> call, Throwable t) {
                    hideProgress();
                    // An IOException shows the no_internet string; any other throwable shows its
                    // localized message.
                    Util.handleException(getActivity(), t);
                    t.printStackTrace();
                }
            });
        } else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }

    @Override
    protected String SetTitle() {
        // This override supplies the screen title; the two other overrides return null.
        return getString(R.string.main_orders_box);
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
    public void onClick(View view) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_recycler;
    }
}
