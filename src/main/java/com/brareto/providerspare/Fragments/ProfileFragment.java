/*
 * Shows the signed-in user's profile: a header with name, email, a seller field and a logo, above
 * a child area holding either the personal or the company details. profile fetches the user from
 * the server and fills both the header and the child area. The two tab handlers swap the child,
 * each passing the last loaded UserData under "user". The field current remembers the chosen tab
 * and decides both the child shown after each load and which edit screen the edit button opens.
 * Returning from an edit screen reloads the profile.
 */
package com.brareto.providerspare.Fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.providerspare.Activities.EditCompanyActivity;
import com.brareto.providerspare.Activities.EditPersonActivity;
import com.brareto.providerspare.Base.BaseFragment;
import com.brareto.providerspare.Models.User.UserData;
import com.brareto.providerspare.Models.User.UserModel;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.R;
import com.brareto.providerspare.Utils.Util;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {
    @BindView(R.id.tv_company)
    TextView tvComp;
    @BindView(R.id.tv_personal)
    TextView tvPerson;
    @BindView(R.id.tv_company_name)
    TextView tvCompany;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Last profile received from the server; it stays null until the first successful load.
     */
    UserData userData;
    /**
     * Selected tab, 0 for personal and 1 for company. It is kept across reloads, so
     * onActivityResult restores the same child.
     */
    int current = 0;
    @Override
    protected void init(View view) {
        // The personal tab starts highlighted because current starts at 0.
        tvPerson.setTextColor(Color.RED);
        profile(current);
    }
    @SuppressLint("ResourceAsColor")
    @OnClick(R.id.tv_company)
    void company (){
        current = 1;
        tvComp.setTextColor(Color.rgb(246,102,102));
        tvPerson.setTextColor(Color.GRAY);
        Fragment fragment = new CompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user",userData );
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.profile_container,fragment).commit();
    }
    @SuppressLint("ResourceAsColor")
    @OnClick(R.id.tv_personal)
    void person (){
        current = 0;
        tvPerson.setTextColor(Color.rgb(246,102,102));
        tvComp.setTextColor(Color.GRAY);
        Fragment fragment = new PersonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user",userData );
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.profile_container,fragment).commit();
    }
    @OnClick(R.id.fab_edit)
    void edit(){
        if (current == 0){
            Intent i = new Intent(getActivity(), EditPersonActivity.class);
            i.putExtra("user",userData);
            startActivityForResult(i,1);
        }else  {
            Intent i = new Intent(getActivity(), EditCompanyActivity.class);
            i.putExtra("user",userData);
            startActivityForResult(i,1);
        }
    }
    /**
     * pos chooses the child placed after a successful load: 0 gives PersonFragment and any other
     * value gives CompanyFragment. Callers pass current. When offline, only a toast is shown and
     * no request is made.
     */
    void profile(int pos){
        if (Util.isNetworkAvailable(getActivity())) {
            showProgress();
            RetroWeb.getClient().create(ServiceApi.class).getProfile(globalPreferences.getLanguageId(),globalPreferences.getID()).enqueue(new Callback<UserModel>() {
                @Override
                public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                    hideProgress();
                    // The user may have left the profile before the reply came.
                    if (!isAdded()) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Key 1 replaces userData and refreshes the header. Any other key keeps the
                    // old data and shows the server's message.
                    if (response.body().getKey()==1){
                        userData = response.body().getUser_info();
                        tvCompany.setText(userData.getName());
                        tvMail.setText(userData.getEmail());
                        tvSeller.setText(userData.getGomla_or_no());
                        Picasso.with(getActivity()).load(userData.getLogo()).into(ivLogo);
                        Fragment fragment;
                        if (pos == 0) {
                            fragment = new PersonFragment();
                        }else {
                            fragment = new CompanyFragment();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user",userData );
                        fragment.setArguments(bundle);
                        // The child is replaced through the activity's fragment manager, not this
                        // fragment's child manager; the screen may be in the background by now.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.profile_container,fragment).commitAllowingStateLoss();

                    }else {
                        toaster.makeToast(response.body().getMsg());
                    }


                }

                @Override
                public void onFailure(Call<UserModel> call, Throwable t) {
                    hideProgress();
                    // The error is shown only while the fragment is attached, matching the check
                    // in onResponse.
                    if (isAdded()) Util.handleException(getActivity(),t);
                    t.printStackTrace();
                }
            });
        }else {
            toaster.makeToast(getString(R.string.no_internet));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every returning activity, whatever requestCode and resultCode are, and keeps
        // the current tab.
        profile(current);
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.profile);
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
        return R.layout.fragment_profile;
    }
}
