/*
 * Builds a two-level list: each outer row names a campus and holds an inner vertical RecyclerView
 * that lists that campus's employees through EmployeeAdapter. A RecyclerItemClickListener on the
 * inner list catches taps. It looks up the employee at the tapped position in the list
 * EmployeeAdapter was built from and passes it to the callback registered through
 * selectItemEmployee. The holder keeps the decoration and touch listener it last attached, so the
 * next bind can detach them before attaching new ones.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.psychologist;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.EmployeeEntity;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.adapters.srrs.EmployeeAdapter;

import java.util.List;

public class PsychologistInCampusAdapter extends RecyclerView.Adapter<PsychologistInCampusAdapter.ItemHolder> {

    private Context context;
    private List<CampusSrrsEntity> campusList;
    private OnItemClickEmployee onItemClickEmployee;

    public PsychologistInCampusAdapter(Context context, List<CampusSrrsEntity> campusList) {
        this.context = context;
        this.campusList = campusList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_psychologist_campus, parent, false);
        PsychologistInCampusAdapter.ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        CampusSrrsEntity campusSrrsEntity = campusList.get(position);
        String name;
        if (campusSrrsEntity!=null){
            name = campusSrrsEntity.getNombre();
            // The inner adapter and the click handler both use this one list, so a tapped position
            // is looked up in the same list the inner adapter was built from.
            final List<EmployeeEntity> employeeEntity= campusSrrsEntity.getTrabajadores();

            holder.tviNameCamp.setText(name);

            // Binding runs again each time a holder is reused, so the divider and touch listener
            // added by the previous bind are removed before new ones are added to the same
            // inner RecyclerView.
            holder.rviDetail.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            if (holder.decoration != null) {
                holder.rviDetail.removeItemDecoration(holder.decoration);
            }
            DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(context.getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
            holder.rviDetail.addItemDecoration(decoration);
            holder.decoration = decoration;
            if (holder.touchListener != null) {
                holder.rviDetail.removeOnItemTouchListener(holder.touchListener);
            }
            // A new inner adapter is made on each bind of a non-null campus, so the inner list
            // follows whichever campus is now bound to this reused holder.
            EmployeeAdapter adapter = new EmployeeAdapter(context, employeeEntity);
            holder.rviDetail.setAdapter(adapter);

            holder.touchListener = new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // The callback field is read when the tap happens, not at bind time.
                    // selectItemEmployee may therefore be called after rows are bound, but it must
                    // be set before the first tap.
                    onItemClickEmployee.selectEmployee(employeeEntity.get(pos));
                }
            });
            holder.rviDetail.addOnItemTouchListener(holder.touchListener);

        }
    }

    @Override
    public int getItemCount() {
        return campusList.size();
    }

    /**
     * Registers the one receiver for employee taps; a later call replaces the earlier receiver for
     * every row.
     */
    public void selectItemEmployee(OnItemClickEmployee onItemClickEmployee) {
        this.onItemClickEmployee = onItemClickEmployee;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviNameCamp;
        RecyclerView rviDetail;
        /**
         * decoration and touchListener record what the last bind attached to rviDetail. Both stay
         * null until a non-null campus is first bound to this holder.
         */
        RecyclerView.ItemDecoration decoration;
        RecyclerView.OnItemTouchListener touchListener;

        public ItemHolder(View itemView) {
            super(itemView);

            tviNameCamp = (TextView)itemView.findViewById(R.id.tviNameCamp);
            rviDetail = (RecyclerView) itemView.findViewById(R.id.rviDetail);
        }
    }

    public interface OnItemClickEmployee {
        void selectEmployee(EmployeeEntity employeeEntity);
    }
}
