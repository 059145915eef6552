/*
 * Nested list for one workshop group's schedule, which WorkshopGroupAdapter creates anew on every
 * bind of a group row. Each row shows the start and end times joined by " a " and a short day
 * label from letterDay. A null entry leaves that row's views unchanged.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.workshop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopScheduleEntity;

import java.util.List;

public class WorkshopScheduleAdapter extends RecyclerView.Adapter<WorkshopScheduleAdapter.ItemHolder> {

    private Context context;
    /**
     * Schedule rows in display order, as passed in by the group adapter.
     */
    private List<WorkshopScheduleEntity> workshopScheduleList;

    public WorkshopScheduleAdapter(Context context, List<WorkshopScheduleEntity> workshopScheduleList) {
        this.context = context;
        this.workshopScheduleList = workshopScheduleList;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workshop_schedule, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        WorkshopScheduleEntity scheduleEntity = workshopScheduleList.get(position);

        if (scheduleEntity != null) {
            // The start time, then " a ", then the end time, each as returned by the entity.
            String schedule = scheduleEntity.getHoraInicio()
                    + " a " + scheduleEntity.getHoraFin();
            holder.tviData.setText(schedule);
            // The day number goes through letterDay. A number outside 1 to 7 gives null, which
            // TextView displays as empty text.
            holder.tviLetterDay.setText(letterDay(scheduleEntity.getDia()));
        }
    }

    @Override
    public int getItemCount() {
        return workshopScheduleList.size();
    }

    /**
     * Maps 1 to "Lun." and so on through 7 to "Dom.", in the order of the cases below. Any other
     * value, including 0 or negative numbers, falls to default and returns null.
     */
    public String letterDay(int value) {
        String letter = null;

        switch (value) {
            case 1:
                letter = "Lun.";
                break;
            case 2:
                letter = "Mar.";
                break;
            case 3:
                letter = "Mie.";
                break;
            case 4:
                letter = "Jue.";
                break;
            case 5:
                letter = "Vie.";
                break;
            case 6:
                letter = "Sab.";
                break;
            case 7:
                letter = "Dom.";
                break;
            default:
                break;
        }
        return letter;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviData;
        TextView tviLetterDay;

        public ItemHolder(View itemView) {
            super(itemView);
            tviData = (TextView) itemView.findViewById(R.id.tviData);
            tviLetterDay = (TextView) itemView.findViewById(R.id.tviLetterDay);
        }
    }
}
