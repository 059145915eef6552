/*
 * Shows a list of service entries in a RecyclerView, one item_layout row each. onCreateViewHolder
 * inflates the row, and ItemHolder caches its five text views. onBindViewHolder copies the title,
 * description, email, web page and phone of the entry at the position into those views. The row
 * count is the size of the list given to the constructor, which the adapter keeps by reference.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.ServicesEntity;

import java.util.List;

public class ConsultAdapter extends RecyclerView.Adapter<ConsultAdapter.ItemHolder>{
    private Context context;
    private List<ServicesEntity> servicesEntityArrayList;

    public ConsultAdapter(Context context, List<ServicesEntity> servicesEntityArrayList) {
        this.context = context;
        this.servicesEntityArrayList = servicesEntityArrayList;
    }
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout, viewGroup, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return  itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
       // A null entry binds nothing, so the row's text views are not updated for that position.
       ServicesEntity servicesEntity = servicesEntityArrayList.get(i);
       if (servicesEntity != null){
           itemHolder.tviConsultItem.setText(servicesEntityArrayList.get(i).getTitle());
           itemHolder.tviDesc.setText(servicesEntityArrayList.get(i).getDescription());
           itemHolder.tviEmail.setText(servicesEntityArrayList.get(i).getEmail());
           itemHolder.tviWebPage.setText(servicesEntityArrayList.get(i).getWeb());
           itemHolder.tviPhone.setText(servicesEntityArrayList.get(i).getPhone());
       }
    }

    @Override
    public int getItemCount() {
        return servicesEntityArrayList.size();
    }

    /**
     * Only defers to the base class and adds no behavior.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        /**
         * Filled from the entry's title; its id in the layout is tviTitle.
         */
        TextView tviConsultItem;
        TextView tviDesc;
        TextView tviWebPage;
        TextView tviEmail;
        TextView tviPhone;

        public ItemHolder(View itemView) {

            super(itemView);
            // Each lookup runs once per holder, so later binds reuse these references instead of
            // searching the view tree again.
            tviConsultItem = (TextView) itemView.findViewById(R.id.tviTitle);
            tviDesc = (TextView) itemView.findViewById(R.id.tviDesc);
            tviWebPage = (TextView) itemView.findViewById(R.id.tviWebPage);
            tviEmail = (TextView) itemView.findViewById(R.id.tviEmail);
            tviPhone = (TextView) itemView.findViewById(R.id.tviPhone);

        }
    }
}
