/*
 * Binds UserEntity items to row_student rows: the name from getFullName, the student code, and a
 * photo loaded through Picasso with the adapter's context. Rows are recycled, so each bind does
 * one of two things. It starts a new image request for the holder's ImageView, or it cancels the
 * old request and puts back the placeholder. Either way, an earlier photo request does not land on
 * a row that now shows another student.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybebex.ospcore.media.image.CircleTransform;
import com.squareup.picasso.Picasso;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.utils.StringUtils;

import java.util.List;

/**
 * Lists the classmates of a course: round photo, full name and student code.
 */
public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.ItemHolder> {

    private Context context;
    private List<UserEntity> studentEntityList;

    public StudentAdapter(Context context, List<UserEntity> studentEntityList) {
        this.context = context;
        this.studentEntityList = studentEntityList;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        ImageView iviStudent;
        TextView tviName;
        TextView tviCode;

        public ItemHolder(View itemView) {
            super(itemView);
            iviStudent = (ImageView) itemView.findViewById(R.id.iviStudent);
            tviName = (TextView) itemView.findViewById(R.id.tviName);
            tviCode = (TextView) itemView.findViewById(R.id.tviCode);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_student, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        UserEntity userEntity = studentEntityList.get(position);
        if (userEntity != null) {
            holder.tviName.setText(StringUtils.capitalizeNamesUpper(userEntity.getFullName()));
            // The code is set as received, not capitalised.
            holder.tviCode.setText(userEntity.getStudent_id());

            String url = userEntity.getStudent_profile_picture();
            if (url != null && url.length() > 0) {
                // Picasso cancels any earlier request for the same ImageView when a new one
                // starts, so only the latest student's photo is shown.
                Picasso.with(context).load(url).placeholder(R.drawable.ic_student_placeholder)
                        .transform(new CircleTransform()).into(holder.iviStudent);
            } else {
                // Without the cancel, a load started while this holder showed another student
                // could still finish and put that photo here.
                Picasso.with(context).cancelRequest(holder.iviStudent);
                holder.iviStudent.setImageResource(R.drawable.ic_student_placeholder);
            }
        }
    }

    @Override
    public int getItemCount() {
        return studentEntityList.size();
    }
}
