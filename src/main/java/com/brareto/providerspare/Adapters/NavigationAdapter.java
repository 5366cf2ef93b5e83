/*
 * Binds each MenuModel to a row with its title and icon and sends a tap to the NavigationListner.
 * Which callback runs depends only on the row's position, not on the model, so the list order must
 * match the mapping in the click handler.
 */
package com.brareto.providerspare.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.providerspare.Listners.NavigationListner;
import com.brareto.providerspare.Models.MenuModel;
import com.brareto.providerspare.R;

import java.util.List;

/**
 * Drawer menu rows; the row index picks the callback, in the order NavigationFragment adds them.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder>{
    Context context;
    List<MenuModel> menuModels;
    NavigationListner listner;

    public NavigationAdapter(Context context, List<MenuModel> menuModels, NavigationListner listner) {
        this.context = context;
        this.menuModels = menuModels;
        this.listner = listner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_menu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // The position i is captured as final at bind time, so each row's listener keeps the index
        // it was bound with.
        MenuModel menu = menuModels.get(i);
        viewHolder.title.setText(menu.getTitle());
        viewHolder.icon.setImageResource(menu.getIcon());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions 0 to 3 map to payDeliver, questions, deliver and policy; every later
                // position, not only the fifth row, calls logout.
                if (i == 0) {
                    listner.payDeliver();
                } else if (i == 1) {
                    listner.questions();
                } else if (i == 2) {
                    listner.deliver();
                } else if (i == 3) {
                    listner.policy();
                } else {
                    listner.logout();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every model gets a row; nothing is filtered.
        return menuModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
