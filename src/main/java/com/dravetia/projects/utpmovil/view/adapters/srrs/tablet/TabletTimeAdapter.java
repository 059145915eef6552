/*
 * Lists hour options given as numeric strings, each row with a label and a selection marker image.
 * Row 0 gets the singular suffix "hora" and all other rows get "horas". Binding row 0 shows its
 * marker and makes it the current selection. A click hides the current marker, shows the clicked
 * row's marker and sends the parsed hour to the OnItemClickTime registered with selectItemTime.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.tablet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;

import java.util.List;

public class TabletTimeAdapter extends RecyclerView.Adapter<TabletTimeAdapter.ItemHolder> {

    private Context context;
    private List<String> values;
    /**
     * Marker image of the selected row. Only binding row 0 sets it, so it stays null until that
     * row has been bound.
     */
    private View selectedView;
    private OnItemClickTime onItemClickTime;

    public TabletTimeAdapter(Context context, List<String> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tablet_time, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final String hours = values.get(position);

        // The suffix depends on position, not on the value: "1" at position 0 becomes "1 hora",
        // and "2" at position 1 becomes "2 horas".
        if (position == 0) {
            holder.tviTime.setText(hours + " hora");
            // Each time row 0 is bound, the selection moves back to row 0's marker.
            selectedView = holder.iviSelectHour;
            holder.iviSelectHour.setVisibility(View.VISIBLE);
        } else {
            holder.tviTime.setText(hours + " horas");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker only moves once selectedView has been set by binding row 0. The
                // callback below fires either way.
                if (selectedView != null) {
                    selectedView.setVisibility(View.GONE);
                    holder.iviSelectHour.setVisibility(View.VISIBLE);
                    selectedView = holder.iviSelectHour;
                }
                // Integer.valueOf throws NumberFormatException if the string is not an integer, so
                // every entry in values has to be numeric.
                onItemClickTime.selectTime(Integer.valueOf(hours));
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public interface OnItemClickTime {
        void selectTime(int time);
    }

    public void selectItemTime(OnItemClickTime onItemClickTime) {
        this.onItemClickTime = onItemClickTime;
    }

    /**
     * Returns the first entry parsed as an int, for example ["1","2"] gives 1. An empty list
     * throws IndexOutOfBoundsException.
     */
    public int firtItemPosition() {
        int hour = Integer.valueOf(values.get(0));
        return hour;
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviTime;
        ImageView iviSelectHour;

        public ItemHolder(View itemView) {
            super(itemView);
            tviTime = (TextView) itemView.findViewById(R.id.tviTime);
            iviSelectHour = (ImageView) itemView.findViewById(R.id.iviSelectHour);
        }
    }
}
