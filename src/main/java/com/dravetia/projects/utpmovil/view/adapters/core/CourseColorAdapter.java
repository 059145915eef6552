/*
 * Lists courses in a RecyclerView, each with a color swatch beside its name. onBindViewHolder
 * writes the capitalized course name and tints a gray box drawable with the entity's color for the
 * row's image view. updateList swaps in a new list and asks the view to redraw every row.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.utils.StringUtils;

import java.util.List;

public class CourseColorAdapter extends RecyclerView.Adapter<CourseColorAdapter.ItemHolder> {

    private static final String TAG = CourseColorAdapter.class.getSimpleName();

    private List<CourseColorEntity> courseColorEntities;
    private Context context;

    public CourseColorAdapter(List<CourseColorEntity> courseColorEntities, Context context) {
        this.courseColorEntities = courseColorEntities;
        this.context = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_course_color, viewGroup, false);
        ItemHolder itemHolder = new ItemHolder(v);

        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        String name = courseColorEntities.get(i).getName();
        itemHolder.tviCourse.setText(StringUtils.capitalizeNamesUpper(name));

        Resources r = context.getResources();
        // mutate gives this row its own drawable state, so the color filter does not spread to
        // other rows that load the same resource.
        Drawable drawable = r.getDrawable(R.drawable.box_around_gray).mutate();
        // SRC_ATOP draws the color only over the box's existing pixels, keeping its shape and
        // transparency.
        drawable.setColorFilter(courseColorEntities.get(i).getColor(), PorterDuff.Mode.SRC_ATOP);

        itemHolder.iviColor.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        return courseColorEntities.size();
    }

    public void updateList(List<CourseColorEntity> courseColorEntities) {
        // The list is held by reference. notifyDataSetChanged rebinds all visible rows, since the
        // adapter is not told which items changed.
        this.courseColorEntities = courseColorEntities;
        this.notifyDataSetChanged();
    }


    public static class ItemHolder extends RecyclerView.ViewHolder{

        TextView tviCourse;
        ImageView iviColor;

        public ItemHolder(View itemView) {
            super(itemView);

            tviCourse = (TextView) itemView.findViewById(R.id.tviCourse);
            iviColor = (ImageView) itemView.findViewById(R.id.iviColor);
        }
    }
}
