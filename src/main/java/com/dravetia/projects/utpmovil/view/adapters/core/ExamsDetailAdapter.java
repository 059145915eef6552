/*
 * Renders one course's exams as rows in a RecyclerView; ExamsAdapter creates one of these for each
 * course row. onBindViewHolder builds four lines of text from the entry: the event type with its
 * number, the exam day, the time range, and the room with campus and address. formatterTime turns
 * each start and end time from 24-hour form into 12-hour form for the time range.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.ExamsEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ExamsDetailAdapter extends RecyclerView.Adapter<ExamsDetailAdapter.ItemHolder> {

    private Context context;
    private List<ExamsEntity> listExam;

    public ExamsDetailAdapter(Context context, List<ExamsEntity> listExam) {
        this.context = context;
        this.listExam = listExam;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_exam_detail, viewGroup, false);
        ItemHolder itemHolder = new ItemHolder(v);

        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        ExamsEntity examsEntity = listExam.get(i);

        if (examsEntity != null) {
            // The title joins the event type, " - Sobre " and the number; for example, type T with
            // number 2 gives "T - Sobre 2".
            itemHolder.tviTitle.setText(examsEntity.getEventType() + " - Sobre " + examsEntity.getMtgNbr());
            itemHolder.tviDay.setText("Día: " + examsEntity.getExamDate());

            itemHolder.tviHorario.setText("Horario: " + formatterTime(examsEntity.getStartTime()) + " a " + formatterTime(examsEntity.getEndTime()));

            // Room, campus name and address are joined with newlines so they show on three lines
            // under the single "Aula: " label.
            itemHolder.tviSede.setText("Aula: " + examsEntity.getRoom() + "\n" + examsEntity.getCampusName() + "\n" + examsEntity.getAddress());
        }
    }

    /**
     * Parses horaIn with the 24-hour "HH:mm" pattern and formats it with "hh:mm a" in the default
     * locale. In an English locale, "14:30" becomes "02:30 PM" and "09:05" becomes "09:05 AM". The
     * Calendar only carries the parsed date back out unchanged.
     */
    private String formatterTime(String horaIn){
        String stCalHour = null;
        Calendar cal=Calendar.getInstance();
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
        Date tempDate = null;
        try {
            tempDate = parseFormat.parse(horaIn);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(tempDate);
        Date calHour = cal.getTime();
        stCalHour = displayFormat.format(calHour);
        return stCalHour;
    }



    @Override
    public int getItemCount() {
        return listExam.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder{

        TextView tviTitle;
        TextView tviDay;
        TextView tviHorario;
        TextView tviSede;

        public ItemHolder(View itemView) {
            super(itemView);

            tviTitle = (TextView) itemView.findViewById(R.id.tviTitle);
            tviDay = (TextView) itemView.findViewById(R.id.tviDay);
            tviHorario = (TextView) itemView.findViewById(R.id.tviHorario);
            tviSede = (TextView) itemView.findViewById(R.id.tviSede);
        }
    }
}
