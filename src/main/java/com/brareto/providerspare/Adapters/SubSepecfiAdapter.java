/*
 * Shows one specification's units as checkboxes and keeps their checked state in each
 * SubSpecfiData's state field (1 checked, 0 unchecked). Each bind sets the checkbox from that
 * state. A tap flips the state, refreshes the list and calls select or unselect on a
 * SpecificListner with the unit's position. SpecifiacationsAdapter builds one of these per
 * specification row and shares its listener with it.
 */
package com.brareto.providerspare.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brareto.providerspare.Listners.SpecificListner;
import com.brareto.providerspare.Models.Specifications.SubSpecfiData;
import com.brareto.providerspare.R;

import java.util.List;

public class SubSepecfiAdapter extends RecyclerView.Adapter<SubSepecfiAdapter.ViewHolder> {
     Context context;
     List<SubSpecfiData>subSpecfiData;
     SpecificListner listner;

    public SubSepecfiAdapter(Context context, List<SubSpecfiData> subSpecfiData,SpecificListner listner) {
        this.context = context;
        this.subSpecfiData = subSpecfiData;
        this.listner=listner;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_sub_spefic, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
    final SubSpecfiData specfiData=subSpecfiData.get(i);
    viewHolder.checkBox.setText(specfiData.getUnit_name());
    // The checkbox is set from the model on every bind, so a recycled checkbox never keeps the
    // previous unit's tick.
    if (specfiData.getState()==0){
        viewHolder.checkBox.setChecked(false);
    }else {
        viewHolder.checkBox.setChecked(true);
    }
    // An OnClickListener fires only on user taps, so the setChecked calls above never trigger
    // select or unselect while binding.
    viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.e("click","111111");

            // The model state, not the checkbox's own toggled value, decides the direction. State
            // 0 becomes 1 and reports select; otherwise it becomes 0 and reports unselect. The
            // position passed is an index into this unit list, not into the outer specification
            // list.
            if (specfiData.getState()==0){
                specfiData.setState(1);
                notifyItemChanged(i);
                notifyDataSetChanged();
                listner.select(i);
                Log.e("click","2222");

            }else {
                specfiData.setState(0);
                notifyItemChanged(i);
                notifyDataSetChanged();
                listner.unselect(i);
                Log.e("click","3333");

            }
        }
    });
    }

    @Override
    public int getItemCount() {
        return subSpecfiData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox=itemView.findViewById(R.id.checkboc);
        }
    }
}
