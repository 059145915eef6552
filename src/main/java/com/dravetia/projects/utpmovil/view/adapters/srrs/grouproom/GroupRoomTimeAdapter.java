/*
 * Lists booking durations for a group room, each with the end time computed from a fixed start
 * time, and tracks which one is selected. onBindViewHolder parses the start, adds the hours and
 * shows the end. The first item is marked as selected, and its end time and hours are kept for
 * firtItemPosition. A tap hides the previous mark, shows the tapped one and reports the end time
 * and hours to the TimeListener set by selectItemTime.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GroupRoomTimeAdapter extends RecyclerView.Adapter<GroupRoomTimeAdapter.ItemHolder>{

    private Context context;
    private List<Integer> duration = new ArrayList<>();
    /**
     * Start time as HH:mm:ss text, parsed again on every bind.
     */
    private String start;
    private TimeListener listener;
    /**
     * The selection mark currently shown; null until position 0 has been bound, and taps do
     * nothing while it is null.
     */
    private View viewSelect;
    /**
     * End time and hours of the first duration, filled when position 0 is bound.
     */
    private String endFirtOpt;
    private int hoursFirtOpt;

    public interface TimeListener{
        void selectTime(String time,int hours);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        ImageView imgSelect;
        TextView tviDuration;
        TextView tviEnd;

        public ItemHolder(View itemView) {
            super(itemView);

            imgSelect = (ImageView)itemView.findViewById(R.id.imgSelect);
            tviDuration = (TextView)itemView.findViewById(R.id.tviDuration);
            tviEnd = (TextView)itemView.findViewById(R.id.tviEnd);
        }
    }

    public GroupRoomTimeAdapter(Context context, String start, List<Integer> duration) {
        this.context = context;
        this.duration = duration;
        this.start = start;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_duration_hour_room, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        final int hours = duration.get(position);

        // A count of one uses the singular word; any other count uses the plural.
        if (hours == 1){
            holder.tviDuration.setText(hours + " hora");
        }else {
            holder.tviDuration.setText(hours + " horas");
        }

        Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");

        Date date = null;
        try {
            // On a parse failure the stack trace is printed and date stays null.
            date = formatter2.parse(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.setTime(date);

        // End time = start time plus the chosen duration
        calendar.add(Calendar.HOUR, hours);
        // Example: a start of 14:00:00 with 3 hours gives 17:00; only hour and minute are shown,
        // so 23:00:00 plus 2 hours shows 01:00.
        Date calHour = calendar.getTime();
        final String stCalHour = formatter.format(calHour);
        holder.tviEnd.setText("Termina a las " + stCalHour);

        // Position 0 is shown as the default choice, and its values are saved so a caller can read
        // them through firtItemPosition before any tap.
        if (position == 0){
            viewSelect = holder.imgSelect;
            holder.imgSelect.setVisibility(View.VISIBLE);
            endFirtOpt = stCalHour;
            hoursFirtOpt = hours;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one mark is visible at a time: the old one is hidden before the tapped one
                // is shown and remembered, and the listener from selectItemTime is then told the
                // choice.
                if (viewSelect != null){
                    viewSelect.setVisibility(View.INVISIBLE);
                    holder.imgSelect.setVisibility(View.VISIBLE);
                    viewSelect = holder.imgSelect;
                    listener.selectTime(stCalHour, hours);
                }
            }
        });
    }

    /**
     * Returns the first option's end time text and hours as a two-element array; these are null
     * and 0 until position 0 is bound.
     */
    public Object[] firtItemPosition(){
        Object[] values = {endFirtOpt, hoursFirtOpt};
        return values;
    }

    @Override
    public int getItemCount() {
        return duration.size();
    }

    /**
     * Sets the listener for duration item clicks
     *
     * @param timeListener listener notified with the end time and hours chosen
     */
    public void selectItemTime(TimeListener timeListener) {
        this.listener = timeListener;
    }
}
