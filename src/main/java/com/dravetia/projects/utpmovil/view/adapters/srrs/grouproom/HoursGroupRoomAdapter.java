/*
 * Shows a list of available time slots, one row per entry in the list given to the constructor,
 * each row a single text view holding that slot's start time as reformatted by
 * DateHelper.getSimpleTime2. RecyclerView calls onCreateViewHolder to inflate item_hour_room and
 * find its text view once, then onBindViewHolder to fill a holder for a position. getItemCount
 * reports the current size of that same list.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.HoursAvailableEntity;
import com.dravetia.projects.utpmovil.utils.DateHelper;

import java.util.List;

public class HoursGroupRoomAdapter extends RecyclerView.Adapter<HoursGroupRoomAdapter.ItemHolder>{
    private Context context;
    private List<HoursAvailableEntity> hoursAvailableList;
    private OnItemClickHours onItemClickHours;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear once the
     * adapter is notified.
     */
    public HoursGroupRoomAdapter(Context context, List<HoursAvailableEntity> hoursAvailableList) {
        this.context = context;
        this.hoursAvailableList = hoursAvailableList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hour_room, parent, false);
        HoursGroupRoomAdapter.ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        HoursAvailableEntity hoursAvailableEntity = hoursAvailableList.get(position);
        String stStart, stFinish, stCalHour;

        // A null entry is skipped, and the holder keeps whatever text its view already had.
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

    public interface OnItemClickHours {
        void selectHours();
    }
}
