/*
 * Lists sport types as rows of three text views: the sport's name, its maximum capacity and its
 * minimum capacity, each capacity after a fixed Spanish label. The holder finds the three views
 * once, when its row is inflated. Each bind then only sets their text from the entry at that
 * position.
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
import com.dravetia.projects.utpmovil.model.entity.srrs.SportTypeEntity;

import java.util.List;

public class SportTypeListAdapter extends RecyclerView.Adapter<SportTypeListAdapter.ItemHolder>{

    private Context context;
    private List<SportTypeEntity> sportTypeList;

    public SportTypeListAdapter(Context context, List<SportTypeEntity> sportTypeList) {
        this.context = context;
        this.sportTypeList = sportTypeList;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_type, parent, false);
        SportTypeListAdapter.ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // No null check is made here, unlike in the hour adapters, so every entry in the list must
        // be non-null.
        SportTypeEntity sportTypeEntity = sportTypeList.get(position);

        holder.textView1.setText(sportTypeEntity.getTipoDeporte());
        // Concatenation turns the number into text; for example, a maximum of 12 shows as
        // "Capacidad Máxima: 12".
        holder.textView2.setText("Capacidad Máxima: " + sportTypeEntity.getCapacidadMax());
        holder.textView3.setText("Capacidad Minima: " + sportTypeEntity.getCapacidadMin());
    }

    @Override
    public int getItemCount() {
        return sportTypeList.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder{

        TextView textView1;
        TextView textView2;
        TextView textView3;

        public ItemHolder(View itemView) {
            super(itemView);
            // textView1, textView2 and textView3 map to the sport, maximum and minimum views, in
            // that order.
            textView1 = (TextView)itemView.findViewById(R.id.tviSport);
            textView2 = (TextView)itemView.findViewById(R.id.tviMax);
            textView3 = (TextView)itemView.findViewById(R.id.tviMim);
        }
    }
}
