/*
 * Shows the contact part of a user profile. init reads the UserData stored under "user" in the
 * fragment's arguments and writes phone, address and a labelled city line into three bound text
 * views. ProfileFragment supplies those arguments when it places this fragment in its container.
 */
package com.brareto.providerspare.Fragments;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.providerspare.Base.BaseFragment;
import com.brareto.providerspare.Models.User.UserData;
import com.brareto.providerspare.R;

public class PersonFragment extends BaseFragment {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_city)
    TextView tvCity;
    UserData userData;
    @Override
    protected void init(View view) {
        // The arguments must hold a serializable "user" entry before init runs.
        userData = (UserData) getArguments().getSerializable("user");
        tvPhone.setText(userData.getPhone());
        tvAddress.setText(userData.getAdress());
        // The city line joins the localized label and the city name with two spaces, a colon and
        // two more spaces.
        tvCity.setText(getString(R.string.city)+"  :  "+userData.getCity_name());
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
        return R.layout.fragment_person;
    }
}
