/*
 * Binds a list of CourseEntity objects to row_class_virtual rows. The adapter keeps the caller's
 * list itself, not a copy, and both the item count and the binding read it directly. The caller
 * must therefore notify the adapter after changing that list.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseEntity;
import com.dravetia.projects.utpmovil.utils.StringUtils;

import java.util.List;

/**
 * Lists the virtual courses of the week, one row per course with its name and its virtual hours.
 */
public class ClassVirtualAdapter extends RecyclerView.Adapter<ClassVirtualAdapter.ItemHolder> {

    private Context context;
    private List<CourseEntity> virtualSchedule;

    public ClassVirtualAdapter(Context context, List<CourseEntity> virtualSchedule) {
        this.context = context;
        this.virtualSchedule = virtualSchedule;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviCourseName;
        TextView tviHours;

        public ItemHolder(View itemView) {
            super(itemView);
            tviCourseName = (TextView) itemView.findViewById(R.id.tviCourseName);
            tviHours = (TextView) itemView.findViewById(R.id.tviHours);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_class_virtual, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // A null entry is skipped, leaving the row's views as they were.
        CourseEntity courseEntity = virtualSchedule.get(position);
        if (courseEntity != null) {
            // For virtual_hours 4 the hours text is "(4 hrs)"; the value is joined into the text
            // as is.
            holder.tviCourseName.setText(StringUtils.capitalizeNamesUpper(courseEntity.getCourse_name()));
            // Same text as the calendar summary: "(n hrs)".
            holder.tviHours.setText("(" + courseEntity.getVirtual_hours() + " hrs)");
        }
    }

    @Override
    public int getItemCount() {
        return virtualSchedule.size();
    }
}
