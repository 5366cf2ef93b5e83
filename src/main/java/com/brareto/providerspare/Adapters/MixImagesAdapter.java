/*
 * Feeds an image grid. Each list entry is drawn from a URL or from a bitmap depending on its
 * state, and one extra cell past the end shows an add icon. Taps go back through one ClickListner:
 * a delete icon reports its own position and the add cell reports 1000, so the owner decides what
 * to add or remove.
 */
package com.brareto.providerspare.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brareto.providerspare.Listners.ClickListner;
import com.brareto.providerspare.Models.ImageModel;
import com.brareto.providerspare.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows server images (state 0, loaded from their URL) and newly picked bitmaps (state 1) plus one
 * trailing cell; tapping that cell reports 1000, a delete icon reports its position.
 */
public class MixImagesAdapter extends RecyclerView.Adapter<MixImagesAdapter.ViewHolder> {
    Context context;
    List<ImageModel> images;
    ClickListner listner;

    public MixImagesAdapter(Context context, List<ImageModel> images, ClickListner listner) {
        this.context = context;
        // The list is kept by reference, so changes the owner makes to it show after the adapter
        // is notified.
        this.images = images;
        this.listner = listner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Copied into a final local so the click listeners can capture it; the position is fixed
        // at bind time.
        final int position = i;
        if (i < images.size()) {
            viewHolder.delete.setVisibility(View.VISIBLE);
            if (images.get(i).getState() == 0) {
                Picasso.with(context).load(images.get(i).getImage()).into(viewHolder.img);
            } else {
                viewHolder.img.setImageBitmap(images.get(i).getBitmap());
            }
        } else {
            viewHolder.delete.setVisibility(View.GONE);
            // Cancels any pending URL load for this recycled view, which could otherwise replace
            // the add icon when it finishes.
            Picasso.with(context).cancelRequest(viewHolder.img);
            viewHolder.img.setImageResource(android.R.drawable.ic_input_add);
        }
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the add cell reacts to image taps; taps on list images do nothing.
                if (position == images.size()) {
                    listner.click(1000);
                }
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the list, e.g. three images give four cells with the add cell at position
        // 3; an empty list shows only the add cell.
        return images.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_img);
            delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
