/*
 * Shows four fixed order-category boxes. Each box has a localized title, a background colour and a
 * count taken from the caller's list at the same index. Tapping a box hands its index, 0 to 3, to
 * a ClickListner, so the receiver must map indices to categories in the same order as the titles
 * here.
 */
package com.brareto.providerspare.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.R;

import java.util.List;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.ViewHolder>{
    Context context;
    ClickListner listner;
    /**
     * Holds the count for each box, indexed like the rows: entry 0 for new orders through entry 3
     * for client orders. It needs at least four entries, because getItemCount is fixed at 4 and
     * get(i) would otherwise throw IndexOutOfBoundsException.
     */
    List<Integer> count;

    public MyOrdersAdapter(Context context,List<Integer> count,ClickListner listner) {
        this.context = context;
        this.listner=listner;
        this.count=count;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_orders, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // The row index alone picks the title; rows 0 and 3 take the layout's default background.
        if (i==0){
            viewHolder.title.setText(context.getString(R.string.new_orders));
            viewHolder.relativeLayout.setBackgroundResource(R.color.order_box);
        }
        if (i==1){
            viewHolder.title.setText(context.getString(R.string.current_orders));
            viewHolder.relativeLayout.setBackgroundResource(R.color.colorAccent);


        }
        if (i==2){
            viewHolder.title.setText(context.getString(R.string.finished_orders));
            viewHolder.relativeLayout.setBackgroundResource(R.color.dark_gray);
        }
        // Row 3 reuses the same order_box colour as row 0.
        if (i==3){
            viewHolder.title.setText(context.getString(R.string.client_orders));
            viewHolder.relativeLayout.setBackgroundResource(R.color.order_box);
        }



        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.click(i);
            }
        });
        // String.valueOf makes setText take its text form. Passing the Integer directly would
        // unbox it and pick the overload that reads it as a string-resource id.
        viewHolder.count.setText(String.valueOf(count.get(i)));

    }

    @Override
    public int getItemCount() {
        // The count is fixed at four boxes, whatever the size of the count list.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView count;
        RelativeLayout relativeLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.tv_title);
            count=itemView.findViewById(R.id.tv_count);
            relativeLayout=itemView.findViewById(R.id.relative);

        }
    }
}
