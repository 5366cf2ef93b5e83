/*
 * Shows a client order's specifications as simple label-and-value rows, one per SpecficationsData
 * entry, with no click handling. Each entry's specification name goes into the title and its value
 * into the second text.
 */
package com.brareto.providerspare.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brareto.providerspare.Models.RequestOrder.SpecficationsData;
import com.brareto.providerspare.R;

import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.ViewHolder>{
    Context context;
    List<SpecficationsData>specficationsData;

    public SpecificationAdapter(Context context, List<SpecficationsData> specficationsData) {
        this.context = context;
        this.specficationsData = specficationsData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_cli_order_details, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        SpecficationsData specification=specficationsData.get(i);
        // The name and value are set straight from the model, with no fallback when either is
        // null.
        viewHolder.title.setText(specification.getName_specification());
        viewHolder.specif.setText(specification.getValue());

    }

    @Override
    public int getItemCount() {
        return specficationsData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView specif;

        public ViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.tv_title);
            specif=itemView.findViewById(R.id.tv_specfii);
        }
    }
}
