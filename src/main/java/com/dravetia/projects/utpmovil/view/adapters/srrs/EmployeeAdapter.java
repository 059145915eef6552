/*
 * Shows EmployeeEntity items in a RecyclerView inflated from item_employee, two text lines per
 * row: getNombres in the first and getApellidos in the second. A null entry in the list sets
 * nothing on its row.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.EmployeeEntity;

import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.ItemHolder> {

    private Context context;
    private List<EmployeeEntity> employeeEntityList;

    public EmployeeAdapter(Context context, List<EmployeeEntity> employeeEntityList) {
        this.context = context;
        this.employeeEntityList = employeeEntityList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row root gets its layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_employee, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        EmployeeEntity employee = employeeEntityList.get(position);

        // A null element is skipped instead of throwing, and its row's texts are left as they
        // were.
        if(employee != null){

            String name = employee.getNombres();
            String lastName = employee.getApellidos();

            holder.tviData1.setText(name);
            holder.tviData2.setText(lastName);
        }
    }

    @Override
    public int getItemCount() {
        // Count equals the list size; the list must not be null.
        return employeeEntityList.size();
    }

    /**
     * Looks up both text views once per inflated row.
     */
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
