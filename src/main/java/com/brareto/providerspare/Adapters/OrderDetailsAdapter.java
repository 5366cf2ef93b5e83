/*
 * Displays the line items of one order, read-only. Each row shows the product image, name,
 * company, code, quantity and price with a currency suffix. Picasso loads the image into the row's
 * ImageView on every bind, so a recycled row gets the new product's picture. There are no click
 * callbacks, so the adapter only renders the list it was given.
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

import com.brareto.providerspare.Models.OrderDetails.OrderDetailsData;
import com.brareto.providerspare.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder>{
    Context context;
    List<OrderDetailsData> orderDetails;

    public OrderDetailsAdapter(Context context, List<OrderDetailsData> orderDetails) {
        this.context = context;
        this.orderDetails = orderDetails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_order_details, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        OrderDetailsData details=orderDetails.get(i);
        Picasso.with(context).load(details.getProduct_img()).into(viewHolder.ivItem);
        viewHolder.name.setText(details.getProduct_name());
        viewHolder.company.setText(details.getCompanyName());
        viewHolder.code.setText(details.getCode());
        // Prefixing with an empty string makes the argument a String, so setText never receives a
        // bare int that it would read as a string-resource id.
        viewHolder.count.setText(""+details.getQty());
        // For a price of 250 this shows 250, then a space, then the app's currency string.
        viewHolder.price.setText(details.getPrice()+" "+context.getString(R.string.currency));

    }

    @Override
    public int getItemCount() {
        return orderDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItem;
        TextView name;
        TextView company;
        TextView count;
        TextView code;
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            ivItem=itemView.findViewById(R.id.iv_item);
            name=itemView.findViewById(R.id.tv_name);
            company=itemView.findViewById(R.id.tv_company);
            count=itemView.findViewById(R.id.tv_count);
            code=itemView.findViewById(R.id.tv_code);
            price=itemView.findViewById(R.id.tv_price);
        }
    }
}
