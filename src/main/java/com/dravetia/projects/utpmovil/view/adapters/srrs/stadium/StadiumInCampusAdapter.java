package com.dravetia.projects.utpmovil.view.adapters.srrs.stadium;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.utils.StringUtils;

import java.util.List;

/**
 * Campuses that have a sports centre. One row per campus with its name and address; the
 * fragment reads the tapped campus id through getIdCampus.
 */
public class StadiumInCampusAdapter extends RecyclerView.Adapter<StadiumInCampusAdapter.ItemHolder> {

    private Context context;
    private List<CampusSrrsEntity> campusList;

    public StadiumInCampusAdapter(Context context, List<CampusSrrsEntity> campusList) {
        this.context = context;
        this.campusList = campusList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_library, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CampusSrrsEntity campusSrrsEntity = campusList.get(position);
        if (campusSrrsEntity != null) {
            // Same row as the libraries: tviData1 the name, tviData2 the address.
            holder.tviData1.setText(StringUtils.capitalizeNamesUpper(campusSrrsEntity.getNombre()));
            holder.tviData2.setText(campusSrrsEntity.getDireccion());
        }
    }

    @Override
    public int getItemCount() {
        return campusList.size();
    }

    /**
     * Id of the campus shown at the given row.
     */
    public int getIdCampus(int position) {
        return campusList.get(position).getIdCampus();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviData1;
        TextView tviData2;

        public ItemHolder(View itemView) {
            super(itemView);
            tviData1 = (TextView) itemView.findViewById(R.id.tviData1);
            tviData2 = (TextView) itemView.findViewById(R.id.tviData2);
        }
    }
}
