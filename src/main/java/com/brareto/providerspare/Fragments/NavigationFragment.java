/*
 * Builds the navigation drawer's menu and turns each entry's tap into an action. init fills a list
 * of MenuModel entries and hands it, with a NavigationListner, to NavigationAdapter on the
 * RecyclerView. The list holds four fixed page entries plus a login or logout entry, chosen by
 * whether the stored user ID is empty. Page entries open TextActivity and then close the drawer
 * held in MainActivity's static drawerLayout. The last entry either opens LanguageActivity or,
 * when an ID is stored, asks for confirmation and calls the server's logout. The stored session is
 * cleared only after the server answers with key 1.
 */
package com.brareto.providerspare.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.brareto.providerspare.Activities.LanguageActivity;
import com.brareto.providerspare.Activities.MainActivity;
import com.brareto.providerspare.Activities.TextActivity;
import com.brareto.providerspare.Adapters.NavigationAdapter;
import com.brareto.providerspare.Base.BaseFragment;
import com.brareto.providerspare.Listners.NavigationListner;
import com.brareto.providerspare.Models.MenuModel;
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

public class NavigationFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * Menu rows in display order; init appends five entries to it, and the adapter is built on
     * this same list.
     */
    List<MenuModel> menuModel = new ArrayList<>();
    NavigationListner listner;
    @Override
    protected void init(View view) {
        menuModel.add(new MenuModel(getString(R.string.pay_deliv),R.mipmap.card));
        menuModel.add(new MenuModel(getString(R.string.questions),R.mipmap.ask));
        menuModel.add(new MenuModel(getString(R.string.delivery),R.mipmap.ship));
        menuModel.add(new MenuModel(getString(R.string.policy),R.mipmap.contract));
        // The fifth entry's label follows the stored ID at the moment init runs: an empty ID gives
        // the login label and any other ID the logout label. Both use the same icon.
        if (globalPreferences.getID().equals("")){
            menuModel.add(new MenuModel(getString(R.string.login), R.mipmap.logout));
        }else {
            menuModel.add(new MenuModel(getString(R.string.logout), R.mipmap.logout));
        }
        // Each page callback builds a TextActivity intent with its own "key" number and the
        // entry's localized title. It starts that activity, then closes the drawer from its start
        // edge.
        listner = new NavigationListner() {
            @Override
            public void payDeliver() {
                Intent i = new Intent(getActivity(), TextActivity.class);
                i.putExtra("key",3);
                i.putExtra("title",getString(R.string.pay_deliv));
                startActivity(i);
                MainActivity.drawerLayout.closeDrawer(Gravity.START);
            }

            @Override
            public void questions() {
                Intent i = new Intent(getActivity(), TextActivity.class);
                i.putExtra("key",4);
                i.putExtra("title",getString(R.string.questions));
                startActivity(i);
                MainActivity.drawerLayout.closeDrawer(Gravity.START);
            }

            @Override
            public void deliver() {
                Intent i = new Intent(getActivity(), TextActivity.class);
                i.putExtra("key",1);
                i.putExtra("title",getString(R.string.delivery));
                startActivity(i);
                MainActivity.drawerLayout.closeDrawer(Gravity.START);
            }

            @Override
            public void policy() {
                Intent i = new Intent(getActivity(), TextActivity.class);
                i.putExtra("key",2);
                i.putExtra("title",getString(R.string.policy));
                startActivity(i);
                MainActivity.drawerLayout.closeDrawer(Gravity.START);
            }

            // Checks the stored ID again at tap time rather than relying on the label chosen in
            // init. With an empty ID it closes the drawer and opens LanguageActivity over the
            // current screen. Otherwise it shows the confirmation dialog and leaves the drawer
            // open.
            @Override
            public void logout() {
                if (globalPreferences.getID().equals("")){
                    MainActivity.drawerLayout.closeDrawer(Gravity.START);
                    startActivity(new Intent(getActivity(), LanguageActivity.class));
                }else {
                    Logout(getActivity());
                }

            }
        };
        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the same list and listener; which row triggers which callback is
        // decided inside NavigationAdapter.
        adapter = new NavigationAdapter(getContext(),menuModel,listner);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected AppCompatActivity ActivityType() {
        return null;
    }

    @Override
    protected String Settitle() {
        return null;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_recycler;
    }
    /**
     * Shows a confirmation dialog that cannot be dismissed by back or by an outside touch, so the
     * user must choose yes or no. Yes checks connectivity first and only shows a toast when
     * offline. No just cancels the dialog.
     */
    void Logout (Context context){
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(getString(R.string.exit))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        if (Util.isNetworkAvailable(getActivity())) {
                            showProgress();
                            // Sends the stored language ID and user ID. The progress indicator
                            // shown just before is hidden in both callbacks.
                            RetroWeb.getClient().create(ServiceApi.class).logout(globalPreferences.getLanguageId(),globalPreferences.getID()).enqueue(new Callback<UserModel>() {
                                @Override
                                public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                                    hideProgress();
                                    // A non-2xx reply is wrapped in an HttpException and passed to
                                    // onFailure, so HTTP errors and transport errors share one
                                    // handling path.
                                    if (!response.isSuccessful()) {
                                        onFailure(call, new HttpException(response));
                                        return;
                                    }
                                    // Only key 1 counts as success: the stored session is cleared,
                                    // LanguageActivity is started, and the host activity is
                                    // finished so back does not return to it. Any other key leaves
                                    // the session as it was and shows the server's message.
                                    if (response.body().getKey()==1){
                                        globalPreferences.LogOut();
                                        Intent i = new Intent(getActivity(),LanguageActivity.class);
                                        startActivity(i);
                                        getActivity().finish();
                                    }else {
                                        toaster.makeToast(response.body().getMsg());
                                    }

                                }

                                @Override
                                public void onFailure(Call<UserModel> call, Throwable t) {
                                    hideProgress();
                                    Util.handleException(getActivity(),t);
                                    t.printStackTrace();
                                }
                            });
                        }else {
                            toaster.makeToast(getString(R.string.no_internet));
                        }

                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }
}
