/*
 * Lists campuses, each row showing the campus name above a nested vertical list of that campus's
 * employees. onCreateViewHolder inflates the row and gives its inner RecyclerView a divider once.
 * onBindViewHolder sets the name, a linear layout manager and a new EmployeeAdapter for the
 * campus's workers. Rows whose campus entry is null are left as they were inflated or last bound.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.finance;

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

public class FinanceInCampusAdapter extends RecyclerView.Adapter<FinanceInCampusAdapter.ItemHolder>{

    private Context context;
    /**
     * Held by reference; its size is the row count, null entries included.
     */
    private List<CampusSrrsEntity> campusList;

    /**
     * Keeps the campus title and the inner employee list found in the row layout.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviNameCamp;
        RecyclerView rviDetail;

        public ItemHolder(View itemView) {
            super(itemView);

            tviNameCamp = (TextView)itemView.findViewById(R.id.tviNameCamp);
            rviDetail = (RecyclerView)itemView.findViewById(R.id.rviDetail);
        }
    }

    public FinanceInCampusAdapter(Context context, List<CampusSrrsEntity> campusList) {
        this.context = context;
        this.campusList = campusList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_finance_campus, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);

        // Item decorations accumulate, so the divider is added once when the holder is created.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The divider uses the app's own drawable instead of the default one.
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
        itemHolder.rviDetail.addItemDecoration(decoration);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final CampusSrrsEntity campusSrrsEntity = campusList.get(position);
        // A null entry still counts as a row but is skipped here, so a recycled holder keeps its
        // previous content.
        if (campusSrrsEntity != null){

            String name = campusSrrsEntity.getNombre();
            List<EmployeeEntity> employeeEntity = campusSrrsEntity.getTrabajadores();

            holder.tviNameCamp.setText(name);
            // A fresh manager and adapter are set on each bind, so the inner list shows the
            // employees of the campus at this position.
            holder.rviDetail.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));

            EmployeeAdapter adapter = new EmployeeAdapter(this.context,employeeEntity);
            holder.rviDetail.setAdapter(adapter);
            // The click callback has an empty body, so a tap on an employee row triggers nothing
            // here.
            holder.rviDetail.addOnItemTouchListener(
                    new RecyclerItemClickListener(this.context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    })
            );
        }
    }

    @Override
    public int getItemCount() {
        return campusList.size();
    }
}
