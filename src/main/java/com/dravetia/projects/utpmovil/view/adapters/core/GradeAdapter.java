/*
 * Shows one card per GradeEntity in a RecyclerView: the course name goes through
 * StringUtils.capitalizeNamesUpper, and the icon is loaded by Picasso and passed through
 * CircleTransform before it reaches the card's image view.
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
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.ItemHolder> {

    /**
     * The empty default is replaced in the constructor by the caller's list, which must not be
     * null because getItemCount calls size on it.
     */
    private List<GradeEntity> gradeEntityArrayList = new ArrayList<>();

    private Context context;

    public GradeAdapter(Context context, List<GradeEntity> gradeEntityArrayList) {
        this.context = context;
        this.gradeEntityArrayList = gradeEntityArrayList;
    }


    /**
     * Looks up the name and icon views once per inflated card, so later binds reuse them.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviGradeName;
        ImageView iviIconGrade;

        public ItemHolder(View itemView) {
            super(itemView);
            tviGradeName = (TextView) itemView.findViewById(R.id.tviGradeName);
            iviIconGrade = (ImageView) itemView.findViewById(R.id.iviIconGrade);
        }

    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching gives the card the parent's layout
        // params, and the RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_cardview_grade, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        GradeEntity gradeEntity = gradeEntityArrayList.get(position);

        // A null entry is skipped, so its holder keeps whatever an earlier bind left there.
        if (gradeEntity != null) {

            String url_icon = gradeEntity.getCourse_icon();
            String nameGrade = gradeEntity.getCourse_name();

            holder.tviGradeName.setText(StringUtils.capitalizeNamesUpper(nameGrade));

            // With no icon URL no load is started, so the image view keeps whatever a recycled
            // holder last showed; a load still pending for it is cancelled.
            if (url_icon != null)
                Picasso.with(context)
                        .load(url_icon)
                        .transform(new CircleTransform())
                        .into(holder.iviIconGrade);
            else
                Picasso.with(context).cancelRequest(holder.iviIconGrade);

        }


    }

    @Override
    public int getItemCount() {
        // Follows the caller's list as held by reference, so its size changes when that list does.
        return gradeEntityArrayList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only delegates to the base class.
        super.onAttachedToRecyclerView(recyclerView);
    }
}
