/*
 * Shows category names as RecyclerView rows. Each row has a delete icon, and a tap on it passes
 * the row position to a ClickListner. The list and listener are the caller's own objects, held by
 * reference, so the caller must notify the adapter after changing the list. The state flag given
 * at construction decides whether delete icons can appear at all.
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

import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Models.CountryCity.CategoriesData;
import com.brareto.providerspare.R;

import java.util.List;

public class DeptsAdapter extends RecyclerView.Adapter<DeptsAdapter.ViewHolder>{
    Context context;
    List<CategoriesData>depts;
    ClickListner listner;
    /**
     * A value of 1 hides every delete icon and overrides the single-item rule in onBindViewHolder.
     * Any other value leaves that rule in charge.
     */
    int state;

    public DeptsAdapter(Context context, List<CategoriesData> depts,ClickListner listner,int state) {
        this.context = context;
        this.depts = depts;
        this.listner=listner;
        this.state=state;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_dept, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // With a single category left, its delete icon is hidden, so the list cannot be emptied
        // from this row; with more, a recycled row shows it again.
        if (depts.size()==1){
            viewHolder.delete.setVisibility(View.GONE);
        }else {
            viewHolder.delete.setVisibility(View.VISIBLE);
        }
        final CategoriesData deptsData = depts.get(i);
        viewHolder.tvDept.setText(deptsData.getCat_name());
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the position captured at bind time, so the listener must look the row up
                // in the same list it gave the adapter.
                listner.click(i);
            }
        });
        // This runs after the size check, so state 1 wins even when several categories are listed.
        if (state==1){
            viewHolder.delete.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return depts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDept;
        ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDept=itemView.findViewById(R.id.tv_dept);
            delete=itemView.findViewById(R.id.iv_delete);

        }
    }
}
