/*
 * Shows specifications as an accordion. Each row has a title and a nested list of selectable units
 * built by SubSepecfiAdapter. A tap on a title expands that row and collapses all the others.
 * Expansion is stored in each SpecificationData's state (1 open, 0 closed), not in the views, so
 * it survives recycling and drives visibility on every bind. The same SpecificListner is handed to
 * every nested adapter, so unit selections and title expansions reach one receiver.
 */
package com.brareto.providerspare.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brareto.providerspare.Listners.SpecificListner;
import com.brareto.providerspare.Models.Specifications.SpecificationData;
import com.brareto.providerspare.R;

import java.util.List;

public class SpecifiacationsAdapter extends RecyclerView.Adapter<SpecifiacationsAdapter.ViewHolder>{
     Context context;
     List<SpecificationData>specificationData;
     SpecificListner listner;


    public SpecifiacationsAdapter(Context context, List<SpecificationData> specificationData,SpecificListner listner) {
        this.context = context;
        this.specificationData = specificationData;
        this.listner=listner;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_specification, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        final SpecificationData specification=specificationData.get(i);
        if (specification.getSpecification_name()!=null) {
            viewHolder.tvSpecif.setText(specification.getSpecification_name());
        }else {
            // A null name falls back to a fixed placeholder text instead of an empty title.
            viewHolder.tvSpecif.setText("my one");
        }
        // A new nested adapter is built on every bind over this specification's own unit list, so
        // unit checks live in SubSpecfiData and not in the recycled views.
        viewHolder.adapter=new SubSepecfiAdapter(context,specification.getUnit(),listner);
        viewHolder.recyclerView.setAdapter(viewHolder.adapter);
        // State 0 hides both the container and the nested list, leaving only the title.
        if (specification.getState()==0){
            viewHolder.relativeLayout.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.GONE);
        }else {
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            viewHolder.relativeLayout.setVisibility(View.VISIBLE);
        }
        int dpValue = 450; // height in dips
        float d = context.getResources().getDisplayMetrics().density;
        // Converts 450 dp to pixels, rounding to the nearest pixel. At density 2.0 this gives 450
        // * 2 + 0.5 = 900.5, which truncates to 900 px.
        int height = (int)(dpValue * d + 0.5f);


        // With more than 10 units, the container is capped at that height so the nested list
        // scrolls inside it. With 10 or fewer, it wraps to fit every unit.
        if (specification.getUnit().size()>10){
            viewHolder.relativeLayout.getLayoutParams().height = height;

        }else {
            viewHolder.relativeLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        }
        // On a drag, the nested list asks its parent not to intercept, so moves scroll the inner
        // list instead of the outer one. Returning false leaves the event to normal handling.
        viewHolder.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    viewHolder.tvSpecif.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Every other specification is collapsed first, so after the tap at most one row is
            // open.
            for (SpecificationData specificationData:specificationData){
                if (specificationData!=specification){
                    specificationData.setState(0);
                }

                notifyDataSetChanged();
            }
            // A closed row opens and reports its position to the listener. An open row just
            // closes, with no callback.
            if (specification.getState()==0){
                specification.setState(1);
                notifyItemChanged(i);
                notifyDataSetChanged();
                listner.click(i);
            }else {
                specification.setState(0);
                notifyItemChanged(i);
                notifyDataSetChanged();
            }

        }
    });

    }
    @Override
    public int getItemCount() {
        return specificationData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSpecif;
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        RelativeLayout relativeLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            tvSpecif=itemView.findViewById(R.id.tv_specif);
            recyclerView=itemView.findViewById(R.id.recycler_view);
            recyclerView.hasFixedSize();
            // Each row's nested list gets its own vertical LinearLayoutManager, built with the
            // adapter's context.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            relativeLayout=itemView.findViewById(R.id.relative);
        }
    }
}
