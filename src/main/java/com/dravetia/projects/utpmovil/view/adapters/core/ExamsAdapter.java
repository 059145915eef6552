/*
 * Shows exams grouped by course: each row carries the course name and a nested RecyclerView
 * listing that course's exams. On each bind, onBindViewHolder gives the nested list a vertical
 * layout manager, a divider decoration and a fresh ExamsDetailAdapter built from the course's
 * data. Every bind therefore rebuilds the inner list from scratch for the recycled holder.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseExamEntity;

import java.util.List;

public class ExamsAdapter extends RecyclerView.Adapter<ExamsAdapter.ItemHolder> {

    private Context context;
    private List<CourseExamEntity> listCourseExam;

    public ExamsAdapter(Context context, List<CourseExamEntity> listCourseExam) {
        this.context = context;
        this.listCourseExam = listCourseExam;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_exam, viewGroup, false);
        ItemHolder itemHolder = new ItemHolder(v);

        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        CourseExamEntity course = listCourseExam.get(i);

        itemHolder.tviName.setText(course.getCourse());

        // A new vertical, non-reversed layout manager is set on each bind, replacing the nested
        // list's previous manager.
        itemHolder.rviExamsDetail.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The divider uses the app's recyclerview_divider_item_decoration drawable in place of the
        // platform default.
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
        // Each bind replaces the divider decoration added by the previous bind of this holder.
        if (itemHolder.decoration != null) itemHolder.rviExamsDetail.removeItemDecoration(itemHolder.decoration);
        itemHolder.rviExamsDetail.addItemDecoration(decoration);
        itemHolder.decoration = decoration;

        // The inner adapter receives the course's list directly, so its rows are exactly the
        // course's exams in list order.
        ExamsDetailAdapter adapter = new ExamsDetailAdapter(context, course.getData());
        itemHolder.rviExamsDetail.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return listCourseExam.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder{

        RecyclerView rviExamsDetail;
        TextView tviName;
        /**
         * Holds the last divider added to rviExamsDetail so the next bind can remove it; it stays
         * null until the first bind.
         */
        RecyclerView.ItemDecoration decoration;

        public ItemHolder(View itemView) {
            super(itemView);

            rviExamsDetail = (RecyclerView) itemView.findViewById(R.id.rviExamsDetail);
            tviName = (TextView) itemView.findViewById(R.id.tviName);
        }
    }
}
