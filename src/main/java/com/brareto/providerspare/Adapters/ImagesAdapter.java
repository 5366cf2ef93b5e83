/*
 * Shows a list of bitmaps followed by one extra tile that works as an add button, and reports taps
 * to a ClickListner. A delete tap on an image row passes that row's position. A tap on the
 * trailing add tile passes the fixed value 1000. The bitmap list belongs to the caller, so changes
 * the caller makes to it show after a refresh.
 */
package com.brareto.providerspare.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.R;

import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder>{
    Context context;
    List<Bitmap> bitmaps;
    ClickListner listner;

    public ImagesAdapter(Context context, List<Bitmap> bitmaps,ClickListner listner) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.listner=listner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_image, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final int position=i;
        // Positions below the list size are real images. The one position equal to the size is the
        // add tile, which gets a stock plus icon and no delete button. With 3 bitmaps, positions 0
        // to 2 show images and position 3 is the add tile.
        if (i<bitmaps.size()){
            viewHolder.delete.setVisibility(View.VISIBLE);
            viewHolder.img.setImageBitmap(bitmaps.get(i));

        }else {
            viewHolder.delete.setVisibility(View.GONE);
            viewHolder.img.setImageResource(android.R.drawable.ic_input_add);
        }
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Only the add tile reacts to a tap on the image. Taps on real images do nothing here,
            // since their position is below the size.
            if (position==bitmaps.size()){
                listner.click(1000);
            }
            }

        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.click(position);
                Log.e("position",position+" ");
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of bitmaps, to make room for the add tile, so an
        // empty list still shows the tile on its own.
        return bitmaps.size()+1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
       ImageView img;
       ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.iv_img);
            delete=itemView.findViewById(R.id.iv_delete);
        }
    }
}
