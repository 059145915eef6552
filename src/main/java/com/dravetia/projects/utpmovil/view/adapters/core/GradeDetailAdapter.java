/*
 * Binds GradeDetailEntity items to row_detail_grade rows, setting each row's title and icon
 * resource. Icons are tinted with the colour PreferencesHelper keeps for the course of
 * gradeEntity. The list is held by reference. The stored colour is looked up again on every bind,
 * so a colour changed in preferences shows once the rows are rebound.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeDetailEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import java.util.List;

/**
 * Lists the options of one course (materials, notes, grades, professor, students, attendance),
 * each row with its icon and title. The icons take the colour saved for the course, if any.
 */
public class GradeDetailAdapter extends RecyclerView.Adapter<GradeDetailAdapter.ItemHolder> {

    private Context context;
    private List<GradeDetailEntity> detailGradeEntityList;
    /**
     * May be null; then no colour lookup is done and the icons keep their own colours.
     */
    private GradeEntity gradeEntity;

    public GradeDetailAdapter(Context context, List<GradeDetailEntity> detailGradeEntityList, GradeEntity gradeEntity) {
        this.context = context;
        this.detailGradeEntityList = detailGradeEntityList;
        this.gradeEntity = gradeEntity;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        ImageView iviIcon;
        TextView tviTitle;

        public ItemHolder(View itemView) {
            super(itemView);
            iviIcon = (ImageView) itemView.findViewById(R.id.iviIcon);
            tviTitle = (TextView) itemView.findViewById(R.id.tviTitle);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_detail_grade, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        GradeDetailEntity gradeDetailEntity = detailGradeEntityList.get(position);
        if (gradeDetailEntity != null) {
            holder.tviTitle.setText(gradeDetailEntity.getTitle());
            // getImage supplies a drawable resource id.
            holder.iviIcon.setImageResource(gradeDetailEntity.getImage());

            CourseColorEntity courseColorEntity = null;
            if (gradeEntity != null) {
                // The lookup key is the course id; a null result leaves the icon untinted.
                courseColorEntity = PreferencesHelper.getPreferencesCourse(context, gradeEntity.getCourse_id());
            }
            if (courseColorEntity != null) {
                // setColorFilter with a colour int uses SRC_ATOP, so the icon's shape is painted
                // in the course colour.
                holder.iviIcon.setColorFilter(courseColorEntity.getColor());
            }
        }
    }

    @Override
    public int getItemCount() {
        return detailGradeEntityList.size();
    }
}
