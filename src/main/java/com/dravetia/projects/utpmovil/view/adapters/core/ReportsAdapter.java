/*
 * Binds ReportsEntity items to row_reports rows, putting each entity's name in tviName. The
 * caller's list is kept as given, so its size is the item count, and changes to it need the caller
 * to notify the adapter.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.ReportsEntity;

import java.util.List;

/**
 * Lists the incident categories that can be reported, one row with the name of each.
 */
public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.ItemHolder> {

    private Context context;
    private List<ReportsEntity> reportsEntityList;

    public ReportsAdapter(Context context, List<ReportsEntity> reportsEntityList) {
        this.context = context;
        this.reportsEntityList = reportsEntityList;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviName;

        public ItemHolder(View itemView) {
            super(itemView);
            tviName = (TextView) itemView.findViewById(R.id.tviName);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_reports, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ReportsEntity reportsEntity = reportsEntityList.get(position);
        // A null entry is skipped and the row keeps what its view already showed.
        if (reportsEntity != null) {
            holder.tviName.setText(reportsEntity.getName());
        }
    }

    @Override
    public int getItemCount() {
        return reportsEntityList.size();
    }
}
