/*
 * Shows the available hours for a sports venue as rows, using the same item_hour_room layout as
 * the group room hours. Each row's text view holds the slot's start time as returned by
 * DateHelper.getSimpleTime2. RecyclerView gets a holder from onCreateViewHolder, fills it in
 * onBindViewHolder for a position, and sizes the list with getItemCount, which reads the list
 * passed to the constructor.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.stadium;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.HoursAvailableEntity;
import com.dravetia.projects.utpmovil.utils.DateHelper;

import java.util.List;

/**
 * Adaptador para el recyclerview de horas de polideportivo
 * */

public class HoursStadiumAdapter extends RecyclerView.Adapter<HoursStadiumAdapter.ItemHolder>{

    private Context context;
    private List<HoursAvailableEntity> hoursAvailableList;

    public HoursStadiumAdapter(Context context, List<HoursAvailableEntity> hoursAvailableList) {
        this.context = context;
        this.hoursAvailableList = hoursAvailableList;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hour_room, parent, false);
        HoursStadiumAdapter.ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The position comes from RecyclerView and runs from zero to getItemCount minus one, so
        // the list must not shrink unless the adapter is notified.
        HoursAvailableEntity hoursAvailableEntity = hoursAvailableList.get(position);
        String stStart, stFinish, stCalHour;

        // A null slot leaves the row's text unchanged.
        if (hoursAvailableEntity!=null){
            stStart = hoursAvailableEntity.getHoraInicio();
            stFinish = hoursAvailableEntity.getHoraFin();
            stCalHour = DateHelper.getSimpleTime2(stStart);
            holder.tviStart.setText(stCalHour);
        }
    }

    @Override
    public int getItemCount() {
        return hoursAvailableList.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviStart;

        public ItemHolder(View itemView) {
            super(itemView);
            tviStart = (TextView)itemView.findViewById(R.id.tviStart);
        }
    }

}
