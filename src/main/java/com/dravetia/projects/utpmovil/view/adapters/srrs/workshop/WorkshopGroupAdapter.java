/*
 * Shows workshop groups, each row with the group name, teacher, vacancy and enrolled counts, and a
 * nested schedule list drawn by WorkshopScheduleAdapter. Two separate views decide whether saving
 * is offered. frSaveWorkshop depends on whether the group has schedules, and corSaveWorkshop
 * depends on whether seats remain. Tapping frSaveWorkshop sends the group id to the
 * OnItemClickSaveWorkshop set through selectItemWorkshop. The holder keeps the last divider so
 * each bind can replace it.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.workshop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopGroupEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopScheduleEntity;

import java.util.List;

public class WorkshopGroupAdapter extends RecyclerView.Adapter<WorkshopGroupAdapter.ItemHolder> {

    private List<WorkshopGroupEntity> workshopGroupList;
    private Context context;
    /**
     * Null until selectItemWorkshop is called; the save click calls it without a check.
     */
    private OnItemClickSaveWorkshop onItemClickSaveWorkshop;

    public WorkshopGroupAdapter(Context context, List<WorkshopGroupEntity> workshopGroupList) {
        this.context = context;
        this.workshopGroupList = workshopGroupList;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workshop_group, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
        final WorkshopGroupEntity workshopGroupEntity = workshopGroupList.get(position);


        if (workshopGroupEntity != null) {

            // Read once here for the capacity check further down. Example: 20 vacancies and 20
            // enrolled hide corSaveWorkshop, while 20 and 19 show it.
            int vacantes = workshopGroupEntity.getVacantes();
            int inscritos = workshopGroupEntity.getInscritos();

            holder.tviData.setText(workshopGroupEntity.getNombre());
            holder.tviTeacher.setText("Docente: " + workshopGroupEntity.getNombreDocente());
            // With 20 vacancies and 5 enrolled, the text is "Vacantes: 20", a blank line, then
            // "Inscritos: 5".
            holder.tviGroup.setText("Vacantes: " + workshopGroupEntity.getVacantes()
                    + "\n \nInscritos: " + workshopGroupEntity.getInscritos());


            // Same entity as workshopGroupEntity, read again by position. The list must be
            // non-null because size() is called on it directly.
            List<WorkshopScheduleEntity> listSchedule = workshopGroupList.get(position).getHorarios();

            // The save button is hidden for groups without schedules and shown otherwise.
            if (listSchedule.size() == 0) {
                holder.frSaveWorkshop.setVisibility(View.GONE);
            } else {
                holder.frSaveWorkshop.setVisibility(View.VISIBLE);
            }

            // Each bind replaces the divider decoration added by the previous bind of this holder.
            holder.rviWorkSchedule.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(context.getResources().
                    getDrawable(R.drawable.recyclerview_divider_item_decoration));
            // Without this removal, every rebind of a recycled holder would stack one more divider
            // on the schedule list.
            if (holder.decoration != null) holder.rviWorkSchedule.removeItemDecoration(holder.decoration);
            holder.rviWorkSchedule.addItemDecoration(decoration);
            holder.decoration = decoration;
            // A new schedule adapter is made on every bind from this group's list.
            WorkshopScheduleAdapter adapter = new WorkshopScheduleAdapter(context, listSchedule);
            holder.rviWorkSchedule.setAdapter(adapter);

            // Hides the save area when enrolled reaches or exceeds vacancies; shows it otherwise.
            if (inscritos >= vacantes) {
                holder.corSaveWorkshop.setVisibility(View.GONE);
            } else {
                holder.corSaveWorkshop.setVisibility(View.VISIBLE);
            }

            // setOnClickListener replaces the previous listener, so unlike the divider it needs no
            // explicit removal. The listener captures this bind's entity, so the id sent matches
            // the row shown.
            holder.frSaveWorkshop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickSaveWorkshop.saveWorkshop(workshopGroupEntity.getIdGrupoTaller());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return workshopGroupList.size();
    }

    /**
     * Callback that receives getIdGrupoTaller of the group whose save control was tapped.
     */
    public interface OnItemClickSaveWorkshop {
        void saveWorkshop(int idGroup);
    }

    public void selectItemWorkshop(OnItemClickSaveWorkshop onItemClickSaveWorkshop) {
        this.onItemClickSaveWorkshop = onItemClickSaveWorkshop;
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviData;
        TextView tviTeacher;
        TextView tviGroup;
        RecyclerView rviWorkSchedule;
        /**
         * Null until the first bind; kept only so the next bind can remove it.
         */
        RecyclerView.ItemDecoration decoration;
        FrameLayout frSaveWorkshop;
        /**
         * Shown or hidden by the capacity check, separately from frSaveWorkshop.
         */
        CoordinatorLayout corSaveWorkshop;

        public ItemHolder(View itemView) {
            super(itemView);
            tviData = (TextView) itemView.findViewById(R.id.tviData);
            tviTeacher = (TextView) itemView.findViewById(R.id.tviTeacher);
            tviGroup = (TextView) itemView.findViewById(R.id.tviGroup);
            rviWorkSchedule = (RecyclerView) itemView.findViewById(R.id.rviWorkSchedule);
            frSaveWorkshop = (FrameLayout) itemView.findViewById(R.id.frSaveWorkshop);
            corSaveWorkshop = (CoordinatorLayout) itemView.findViewById(R.id.corSaveWorkshop);
        }
    }
}
