/*
 * Shows TeacherScheduleEntity items in a ListView, one row per entry. Each row holds the schedule
 * date reformatted by DateHelper.getSimpleDate, the course name passed through
 * StringUtils.capitalizeNamesUpper, and the classroom description. updateList swaps in a new list
 * and redraws it. getView reuses recycled rows through the ItemHolder kept in each view's tag.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.TeacherScheduleEntity;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.utils.StringUtils;

import java.util.List;

public class TeacherCourseAdapter extends BaseAdapter {

    private static final String TAG = "CourseColorAdapter";

    private List<TeacherScheduleEntity> courseColorEntities;
    private Context context;

    public TeacherCourseAdapter(List<TeacherScheduleEntity> courseColorEntities, Context context) {
        this.courseColorEntities = courseColorEntities;
        this.context = context;
    }

    /**
     * Replaces the list reference rather than copying it; later getView calls read the caller's
     * list directly.
     */
    public void updateList(List<TeacherScheduleEntity> courseColorEntities){
        this.courseColorEntities = courseColorEntities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courseColorEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return courseColorEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ItemHolder holder;

        // A new row is inflated and its holder built only when no recycled view is offered;
        // otherwise the holder comes back from the tag.
        if(convertView == null){

            convertView  = LayoutInflater.from(context).inflate(R.layout.row_teacher_courses, null, false);
            holder = new ItemHolder(convertView);

            convertView.setTag(holder);
        }else{
            holder = (ItemHolder)convertView.getTag();
        }
        String schedule = courseColorEntities.get(position).getSchedule_date();
        String name = courseColorEntities.get(position).getCourse_name();
        String place = courseColorEntities.get(position).getClassroom_description();

        // The raw schedule string goes to DateHelper.getSimpleDate as it is, so it must be in the
        // format that helper parses.
        String nSchedule = DateHelper.getSimpleDate(schedule);

        holder.tviDate.setText(nSchedule);
        holder.tviCourse.setText(StringUtils.capitalizeNamesUpper(name));
        holder.tviPlace.setText(place);

        return convertView;
    }

    /**
     * Looks up the three TextViews once per inflated row, so binds only set text.
     */
    public static class ItemHolder {

        public TextView tviDate;
        public TextView tviCourse;
        public TextView tviPlace;

        public ItemHolder(View itemView) {

            tviDate = (TextView)itemView.findViewById(R.id.tviDate);
            tviCourse = (TextView)itemView.findViewById(R.id.tviCourse);
            tviPlace = (TextView)itemView.findViewById(R.id.tviPlace);
        }
    }
}
