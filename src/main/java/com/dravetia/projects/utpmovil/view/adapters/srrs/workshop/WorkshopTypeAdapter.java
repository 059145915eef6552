/*
 * Shows one row per workshop, with only the workshop's name in a CustomTextView.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.workshop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopEntity;
import com.dravetia.projects.utpmovil.view.components.CustomTextView;

import java.util.ArrayList;

public class WorkshopTypeAdapter extends RecyclerView.Adapter<WorkshopTypeAdapter.ItemHolder> {

    private Context context;
    /**
     * Row data in display order; getItemCount reads its size.
     */
    private ArrayList<WorkshopEntity> dataWorkshop;

    public WorkshopTypeAdapter(Context context, ArrayList<WorkshopEntity> dataWorkshop) {
        this.context = context;
        this.dataWorkshop = dataWorkshop;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workshop_type, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // There is no null check here, so every entry must be non-null because getNombre is called
        // directly.
        WorkshopEntity workshopEntity = dataWorkshop.get(position);
        holder.tviName.setText(workshopEntity.getNombre());
    }

    @Override
    public int getItemCount() {
        return dataWorkshop.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        CustomTextView tviName;

        public ItemHolder(View itemView) {
            super(itemView);
            // The view with id tviName in item_workshop_type must be a CustomTextView, or this
            // cast throws ClassCastException.
            tviName = (CustomTextView) itemView.findViewById(R.id.tviName);
        }
    }
}
