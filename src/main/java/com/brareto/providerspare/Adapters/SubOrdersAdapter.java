/*
 * Lists orders in one of two layouts, chosen by a state flag fixed at construction. State 0 uses
 * the sub-order card with the order status text. Any other value uses the client-order card with
 * the order date and a price-status label derived from the salary. Both layouts share one
 * ViewHolder that finds the id, state and date views by the same ids, and a tap on any row sends
 * its position to a ClickListner.
 */
package com.brareto.providerspare.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Models.SubOrders.SubOrdersData;
import com.brareto.providerspare.R;

import java.util.List;

public class SubOrdersAdapter extends RecyclerView.Adapter<SubOrdersAdapter.ViewHolder>{
    Context context;
    List<SubOrdersData> ordersData;
    ClickListner listner;
    /**
     * 0 selects the sub-order layout with the status text. Any other value selects the
     * client-order layout with the date and salary label.
     */
    int state;

    public SubOrdersAdapter(Context context, List<SubOrdersData> ordersData,ClickListner listner,int state) {
        this.context = context;
        this.listner=listner;
        this.state=state;
        this.ordersData = ordersData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_sub_orders, viewGroup, false);
        // Both layouts are inflated on each call, but only the one matching state is wrapped and
        // returned.
        View view1 = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_client_orders, viewGroup, false);
        if (state==0) {
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }else {
            ViewHolder viewHolder = new ViewHolder(view1);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        SubOrdersData orders=ordersData.get(i);
        viewHolder.tvId.setText(context.getString(R.string.order_num)+" "+orders.getOrder_id());
        if (state==0) {
            // Sub-order cards show the status text from the model as it is, and the date view is
            // not touched.
            viewHolder.tvState.setText(orders.getOrder_status());
        }
        else {
            viewHolder.tvDate.setText(orders.getOrder_date());
            // The sign of the salary picks the label. Zero shows a fixed label in blue (RGB 9, 77,
            // 247), a negative value shows one in red, and a positive value shows one in black.
            // For example, a salary of 150 takes the black label.
            if (orders.getSalary()==0){
                viewHolder.tvState.setText("\u0641\u0649 \u0627\u0646\u062a\u0638\u0627\u0631 \u0627\u0644\u062a\u0633\u0639\u064a\u0631");
                viewHolder.tvState.setTextColor(Color.rgb(9, 77, 247));

            }else if (orders.getSalary()<0){
                viewHolder.tvState.setText("غير متوفر");
                viewHolder.tvState.setTextColor(Color.RED);

            }else if (orders.getSalary()>0){
                viewHolder.tvState.setText("تم التسعير");
                viewHolder.tvState.setTextColor(Color.BLACK);

            }

        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.click(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ordersData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvId;
        TextView tvState;
        TextView tvDate;
        public ViewHolder(View itemView) {
            super(itemView);
            tvId=itemView.findViewById(R.id.tv_id);
            tvState=itemView.findViewById(R.id.tv_state);
            tvDate=itemView.findViewById(R.id.tv_date);

        }
    }
}
