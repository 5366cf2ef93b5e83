/*
 * Lists products with image, name, code, piece type and full price. When a discount applies, it
 * also shows the discount label and the discounted price. The discount views are shown or hidden
 * on every bind from the product's discount text, so a recycled row never keeps another product's
 * visibility. Tapping a row's edit button passes the row position to a ClickListner, which
 * resolves it against the same list.
 */
package com.brareto.providerspare.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Models.MyProducts.ProductsData;
import com.brareto.providerspare.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder>{
    Context context;
    List<ProductsData>productsData;
    ClickListner listner;

    public ProductsAdapter(Context context, List<ProductsData> productsData,ClickListner listner) {
        this.context = context;
        this.productsData = productsData;
        this.listner=listner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_products, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        final ProductsData products=productsData.get(i);
        Log.e("productssss", ""+i+products.getPrice()+"    "+products.getPrice_after_disc());
        // Picasso loads the media URL into the row's image on every bind, replacing whatever a
        // recycled row showed.
        Picasso.with(context).load(products.getMedia_url()).into(viewHolder.ivItem);
        viewHolder.name.setText(products.getProductname());
        viewHolder.code.setText(products.getProduct_code());
        viewHolder.price.setText(products.getPrice()+" "+context.getString(R.string.currency));
        viewHolder.priceAfterDiscount.setText(products.getPrice_after_disc()+" "+context.getString(R.string.currency));
        // The discount arrives as text, and exactly "%0" means no discount: the label, the
        // discounted price and the discount view are hidden. Any other text shows all three.
        // getDisc must not return null, or equals throws NullPointerException.
        if (products .getDisc().equals("%0")){
            viewHolder.discount.setVisibility(View.GONE);
            viewHolder.priceAfterDiscount.setVisibility(View.GONE);
            viewHolder.viewDiscount.setVisibility(View.GONE);
        }else {
            viewHolder.discount.setVisibility(View.VISIBLE);
            viewHolder.priceAfterDiscount.setVisibility(View.VISIBLE);
            viewHolder.viewDiscount.setVisibility(View.VISIBLE);
        }
        // The label text is set even while hidden, so it is already current when the view is
        // shown.
        viewHolder.discount.setText(products.getDisc());
        viewHolder.type.setText(products.getType_piece());
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the bind-time position, so the listener reads the product from the list
                // at that index.
                listner.click(i);
            }
        });



    }

    @Override
    public int getItemCount() {
        return productsData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItem;
        TextView name;
        TextView price;
        TextView priceAfterDiscount;
        /**
         * This is a plain View, not a TextView, and it is shown and hidden together with the two
         * discount texts.
         */
        View viewDiscount;
        TextView discount;
        TextView code;
        TextView type;
        ImageView edit;
        public ViewHolder(View itemView) {
            super(itemView);
            ivItem=itemView.findViewById(R.id.iv_item);
            name=itemView.findViewById(R.id.tv_name);
            price=itemView.findViewById(R.id.tv_price);
            priceAfterDiscount=itemView.findViewById(R.id.tv_price_after_discount);
            viewDiscount=itemView.findViewById(R.id.view_discount);
            discount=itemView.findViewById(R.id.tv_discount);
            code=itemView.findViewById(R.id.tv_code);
            type=itemView.findViewById(R.id.tv_type);
            edit=itemView.findViewById(R.id.fab_edit);

        }
    }
}
