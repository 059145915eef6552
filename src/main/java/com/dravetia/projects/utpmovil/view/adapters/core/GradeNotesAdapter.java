/*
 * Lists the note components of one grade, each as a card with a title and, for components that
 * have student grades, a note row built in code. The course color is looked up from the grade
 * stored in preferences each time a holder is created. It is kept in a field that every bind then
 * applies to the header background. loadCourse owns the card's content layout: it clears it and
 * adds at most one inflated row, so a recycled card never collects rows from earlier binds.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NoteComponentEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import java.util.List;

public class GradeNotesAdapter extends RecyclerView.Adapter<GradeNotesAdapter.ViewHolder> {

    private List<NoteComponentEntity> list;
    private Context context;
    /**
     * Set in onCreateViewHolder, so binds see the color for the grade saved when the latest holder
     * was made; null means no saved color, and the header keeps its layout color.
     */
    CourseColorEntity courseColorEntity;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llaContentNotes;
        public LinearLayout llaHeaderNotes;
        public TextView tviTitle;

        public ViewHolder(View v) {
            super(v);
            llaContentNotes = (LinearLayout) v.findViewById(R.id.llaContentNotes);
            llaHeaderNotes = (LinearLayout) v.findViewById(R.id.llaHeaderNotes);
            tviTitle = (TextView) v.findViewById(R.id.tviTitle);
        }
    }

    public GradeNotesAdapter(Context context, List<NoteComponentEntity> list) {
        this.context = context;
        this.list = list;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public GradeNotesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        // create a new view
        View v = (View) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_header_notes, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // A grade must already be stored in preferences before any holder is created, since its
        // course id is read without a null check.
        GradeEntity gradeEntity = PreferencesHelper.getGrade(context);
        courseColorEntity = PreferencesHelper.getPreferencesCourse(context, gradeEntity.getCourse_id());
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        NoteComponentEntity noteComponentEntity = list.get(position);

        String title = noteComponentEntity.getComponent_description();
        noteComponentEntity.getType_name();
        int EstadoUnidad = noteComponentEntity.getEvaluation_count();

        // The header is hidden but still colored, so it shows the course color if it is ever made
        // visible.
        holder.llaHeaderNotes.setVisibility(View.GONE);
        if (courseColorEntity != null) {
            holder.llaHeaderNotes.setBackgroundColor(courseColorEntity.getColor());
        }
        holder.llaContentNotes.setVisibility(View.VISIBLE);

        // Components without student grades skip loadCourse, so their content area is cleared of
        // note rows here.
        if (noteComponentEntity.getStudent_grades() != null) {
            if (noteComponentEntity.getEvaluation_count() == 0)
                title = noteComponentEntity.getComponent_description();
            loadCourse(EstadoUnidad, title, noteComponentEntity, holder.llaContentNotes);
        } else {
            holder.llaContentNotes.removeAllViews();
        }

        // The title is set after the branch, so it shows the component description in both cases.
        holder.tviTitle.setText(title);

    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears the container first and adds one row with description and score only when the
     * component is active, so inactive components end with an empty container.
     */
    private void loadCourse(int i, String description, final NoteComponentEntity noteComponentEntity, LinearLayout llaContentNotes) {
        llaContentNotes.removeAllViews();
        if (noteComponentEntity.isFlagactive()) {
            View view = View.inflate(context, R.layout.row_notes, null);
            TextView tviNoteTitle = (TextView) view.findViewById(R.id.tviNoteTitle);
            EditText eteNoteScore = (EditText) view.findViewById(R.id.eteNoteScore);
            String nTitle = i == 1 ? description : description;
            tviNoteTitle.setText(nTitle);

            // A null score shows an empty field; any other value is shown as the string that
            // concatenation with "" produces.
            if (noteComponentEntity.getScore() == null) {
                eteNoteScore.setText("");
            } else {
                eteNoteScore.setText(noteComponentEntity.getScore() + "");
            }
            llaContentNotes.addView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only delegates to the base class.
        super.onAttachedToRecyclerView(recyclerView);
    }
}
