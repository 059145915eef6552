/*
 * Binds a list of MediaEntity rows into a RecyclerView. Each row shows the entity's name, the day
 * of the month and a short weekday name taken from its added date, and an icon chosen by media
 * type. When a listener is passed to the constructor, taps on the row and on its share area call
 * the listener back with the entity, its position and SELECTED or SHARE. With the two-argument
 * constructor, rows get no click handlers at all.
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
import com.dravetia.projects.utpmovil.storage.db.MediaEntity;
import com.dravetia.projects.utpmovil.utils.DateHelper;

import java.util.Calendar;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ItemHolder>{

    private Context context;
    private List<MediaEntity> mediaEntities;

    private OnMediaAdapterListener mediaAdapterListener;

    /**
     * Action codes sent as the third argument of onItemSelected, so one callback can tell a row
     * tap from a share tap.
     */
    public static final int SELECTED = 1;
    public static final int SHARE = 2;

    /**
     * With no listener, onBindViewHolder attaches no click handlers, so rows do not respond to
     * taps.
     */
    public MediaAdapter(Context context, List<MediaEntity> mediaEntities) {
        this.context = context;
        this.mediaEntities = mediaEntities;
        this.mediaAdapterListener = null;
    }

    public MediaAdapter(Context context, List<MediaEntity> mediaEntities, OnMediaAdapterListener mediaAdapterListener) {
        this.context = context;
        this.mediaEntities = mediaEntities;
        this.mediaAdapterListener = mediaAdapterListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root of row_media get its layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_media, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final MediaEntity mediaEntity = mediaEntities.get(position);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For example, an added date on Tuesday
        // the 14th shows "14" and whatever DateHelper.getSimpleDay returns for 3.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mediaEntity.getAdded_date());
        int type = mediaEntity.getType();

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String nDay = DateHelper.getSimpleDay(calendar.get(Calendar.DAY_OF_WEEK));


        holder.tviName.setText(mediaEntity.getName());
        // Appending "" makes the int a String; setText with a bare int would be read as a string
        // resource id.
        holder.tviDay.setText(day + "");
        holder.tviDayWeek.setText(nDay);

        // media type: 0 text, 1 photo, 2 video, 3 audio
        switch (type){
            case 0:
                holder.iviMedia.setImageResource(R.drawable.ic_row_txt);
                break;
            case 1:
                holder.iviMedia.setImageResource(R.drawable.ic_row_photo);
                break;
            case 2:
                holder.iviMedia.setImageResource(R.drawable.ic_row_video);
                break;
            case 3:
                holder.iviMedia.setImageResource(R.drawable.ic_row_audio);
                break;
        }
        // The entity and position are captured when the row is bound, so a click reports the
        // position the row had at that bind.
        if (mediaAdapterListener != null){

            holder.flayShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mediaAdapterListener.onItemSelected(mediaEntity, position, MediaAdapter.SHARE);
                }
            });

            holder.llayItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mediaAdapterListener.onItemSelected(mediaEntity, position, MediaAdapter.SELECTED);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mediaEntities.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Looks up the row's views once per inflated row, so later binds reuse them without calling
     * findViewById.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        View llayItem;
        ImageView iviMedia;
        View flayShare;
        TextView tviName;
        TextView tviDay;
        TextView tviDayWeek;

        public ItemHolder(View itemView) {
            super(itemView);
            llayItem = itemView.findViewById(R.id.llayItem);
            iviMedia = (ImageView) itemView.findViewById(R.id.iviMedia);
            flayShare = itemView.findViewById(R.id.flayShare);
            tviName = (TextView) itemView.findViewById(R.id.tviName);
            tviDay = (TextView) itemView.findViewById(R.id.tviDay);
            tviDayWeek = (TextView) itemView.findViewById(R.id.tviDayWeek);
        }
    }

    /**
     * One callback serves both actions; select carries SELECTED for a row tap or SHARE for a share
     * tap.
     */
    public interface OnMediaAdapterListener{
        void onItemSelected(MediaEntity mediaEntity, int pos, int select);
    }
}
