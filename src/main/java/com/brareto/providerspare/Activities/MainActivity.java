/*
 * Hosts the signed-in screens. init() wires the title bar, the drawer button and four bottom
 * buttons to one onClick, puts NavigationFragment in the drawer and HomeFragment in the content
 * area. Three of the buttons go through show(), which swaps in a fresh fragment. Fragments set the
 * activity title, and onTitleChanged copies it into tvTitle.
 */
package com.brareto.providerspare.Activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.Fragments.HomeFragment;
import com.brareto.providerspare.Fragments.NavigationFragment;
import com.brareto.providerspare.Fragments.ProfileFragment;
import com.brareto.providerspare.Fragments.ProuductsFragment;
import com.brareto.providerspare.R;

/**
 * Signed-in home: title bar with the drawer button, the content area (main_container) that starts
 * on the orders box, and the bottom buttons that switch it or open AddProductActivity.
 */
public class MainActivity extends ParentActivity implements View.OnClickListener {
    /**
     * Static, so it holds the drawer of the most recently created MainActivity and is reassigned
     * on each init().
     */
    public static DrawerLayout drawerLayout;
    TextView tvTitle;

    @Override
    protected void init() {
        drawerLayout = findViewById(R.id.drawer_layout);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_menu).setOnClickListener(this);
        findViewById(R.id.btn_orders).setOnClickListener(this);
        findViewById(R.id.btn_products).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_profile).setOnClickListener(this);
        // The drawer content is added once here; the content buttons only ever replace
        // main_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_container, new NavigationFragment()).commit();
        show(new HomeFragment());
    }

    /**
     * Each call replaces whatever sits in main_container with a new instance and adds no back
     * stack entry, so pressing back leaves the activity instead of returning to the previous tab.
     */
    void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_menu) {
            drawerLayout.openDrawer(Gravity.START);
        } else if (id == R.id.btn_orders) {
            show(new HomeFragment());
        } else if (id == R.id.btn_products) {
            show(new ProuductsFragment());
        } else if (id == R.id.btn_add) {
            // Adding a product opens a separate activity on top, and main_container keeps its
            // current fragment.
            startActivity(new Intent(this, AddProductActivity.class));
        } else if (id == R.id.btn_profile) {
            show(new ProfileFragment());
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // A title change that arrives before init() has found tvTitle is skipped here instead of
        // failing.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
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
