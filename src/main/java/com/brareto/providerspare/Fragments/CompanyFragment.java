/*
 * Displays a read-only company profile from the UserData in the "user" argument: four text fields,
 * a two-column department grid and four images loaded by URL. The fragment has no clickable views
 * of its own, and its title becomes the profile string through BaseFragment.
 */
package com.brareto.providerspare.Fragments;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.providerspare.Adapters.DeptsAdapter;
import com.brareto.providerspare.Base.BaseFragment;
import com.brareto.providerspare.Models.User.UserData;
import com.brareto.providerspare.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the company details of the user passed in through the "user" argument: name, branches,
 * seller type, delivery, departments (without delete icons) and the four images.
 */
public class CompanyFragment extends BaseFragment {
    UserData userData;

    @Override
    protected void init(View view) {
        // The caller must put a serializable UserData under "user" in the arguments before the
        // fragment is shown.
        userData = (UserData) getArguments().getSerializable("user");
        ((TextView) view.findViewById(R.id.tv_company)).setText(userData.getCompany_Name());
        ((TextView) view.findViewById(R.id.tv_branches)).setText(String.valueOf(userData.getBranchs_num()));
        ((TextView) view.findViewById(R.id.tv_seller)).setText(userData.getGomla_or_no());
        ((TextView) view.findViewById(R.id.tv_delivery)).setText(userData.getAvilablity());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Two departments per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(new DeptsAdapter(getActivity(), userData.getCategoryNames(), null, 1));
        // Each image loads asynchronously into its view by URL, and the four loads are independent
        // of each other.
        Picasso.with(getActivity()).load(userData.getImgSeggel()).into((ImageView) view.findViewById(R.id.iv_segl));
        Picasso.with(getActivity()).load(userData.getImgMarket()).into((ImageView) view.findViewById(R.id.iv_shop));
        Picasso.with(getActivity()).load(userData.getImgIdentity()).into((ImageView) view.findViewById(R.id.iv_id));
        Picasso.with(getActivity()).load(userData.getLogo()).into((ImageView) view.findViewById(R.id.iv_logo));
    }

    @Override
    protected String SetTitle() {
        // BaseFragment passes this to the activity, and MainActivity shows it in its title bar.
        return getString(R.string.profile);
    }

    /**
     * Required because BaseFragment implements View.OnClickListener; no view here registers it.
     */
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
        return R.layout.fragment_company;
    }
}
