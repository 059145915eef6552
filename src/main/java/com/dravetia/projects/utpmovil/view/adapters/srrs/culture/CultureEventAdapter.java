/*
 * Shows culture events in a RecyclerView, one row per event with its name, formatted date and a
 * picture. onCreateViewHolder inflates the row layout, and ItemHolder finds its views once.
 * onBindViewHolder fills those views from the event at that position. The picture arrives as text
 * and is decoded from Base64 into a bitmap; any failure there leaves the image view as it was and
 * the rest of the row bound.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.culture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.CultureEventEntity;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.view.components.CustomTextView;

import java.util.ArrayList;

public class CultureEventAdapter extends RecyclerView.Adapter<CultureEventAdapter.ItemHolder>{

    private Context context;
    /**
     * Kept by reference, so getItemCount and binding follow changes the caller makes to the list.
     */
    private ArrayList<CultureEventEntity> dataEvent;

    /**
     * Holds the row's name, date and image views so binding does not search the layout again.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        CustomTextView tviName;
        CustomTextView tviDate;
        ImageView imageView;

        public ItemHolder(View itemView) {
            super(itemView);

            tviName = (CustomTextView)itemView.findViewById(R.id.tviName);
            tviDate = (CustomTextView)itemView.findViewById(R.id.tviDate);
            imageView = (ImageView)itemView.findViewById(R.id.iviEvent);
        }
    }

    public CultureEventAdapter(Context context,ArrayList<CultureEventEntity> dataEvent){
        this.context = context;
        this.dataEvent = dataEvent;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_culture_event, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CultureEventEntity cultureEventEntity = dataEvent.get(position);
        holder.tviName.setText(cultureEventEntity.getNombre());
        // The date text is the label followed by DateHelper's formatting of the event date.
        holder.tviDate.setText("Fecha: "+ DateHelper.getSimpleDateMaterialT3(cultureEventEntity.getFecha()));
        try {
            // The image comes as a data URI; decode the Base64 part after the comma
            byte[] decodedString = Base64.decode(cultureEventEntity.getImgPrincipal().split(",")[1], Base64.DEFAULT);
            // When the bytes are not an image, decodeByteArray returns null and the image view is
            // cleared.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            holder.imageView.setImageBitmap(decodedByte);
        }catch (Exception ignore){}
    }

    /**
     * Decodes a whole Base64 string with no data URI prefix into a bitmap and wraps it in a
     * drawable built with the context's resources.
     */
    private Drawable bitmapDrawable(String bitmapString,Context context){
        byte[] imageAsBytes = Base64.decode(bitmapString,Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes,0, imageAsBytes.length);
        Drawable drawable = new BitmapDrawable(context.getResources(),bitmap);
        return drawable;
    }

    @Override
    public int getItemCount() {
        return dataEvent.size();
    }
}
