/*
 * Lists campus services in a RecyclerView. Each row shows the service description, capitalized by
 * StringUtils when it has text, and an icon that Picasso fetches from the entity's icon URL.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CampusServiceEntity;
import com.dravetia.projects.utpmovil.utils.StringUtils;

import java.util.List;

public class MapDetailAdapter extends RecyclerView.Adapter<MapDetailAdapter.ItemHolder> {


    /**
     * Held by reference and read directly by getItemCount and every bind, so it must not be null.
     */
    private List<CampusServiceEntity> mapDetailEntityArrayList;
    private Context context;

    public MapDetailAdapter(List<CampusServiceEntity> mapDetailEntityArrayList, Context context) {
        this.mapDetailEntityArrayList = mapDetailEntityArrayList;
        this.context = context;
    }

    /**
     * Looks up the icon and text views once per inflated row, so binds reuse them.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        ImageView iviService;
        TextView tviService;

        public ItemHolder(View itemView) {
            super(itemView);
            iviService = (ImageView) itemView.findViewById(R.id.iviService);
            tviService = (TextView) itemView.findViewById(R.id.tviService);
        }

    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_detail_map, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        // The description must be non-null because isEmpty is called on it; an empty description
        // is shown as is and skips capitalization.
        String nameCampusService = mapDetailEntityArrayList.get(position).getDescription();
        if (!nameCampusService.isEmpty())
            nameCampusService = StringUtils.capitalize(nameCampusService);
        holder.tviService.setText(nameCampusService);
        String url_avatar = mapDetailEntityArrayList.get(position).getIcono();

        // Picasso scales the icon to 50 by 50 pixels and crops its center to fill that box. A new
        // into call on the same ImageView replaces any earlier request, so a recycled row ends up
        // with this row's icon.
        Picasso.with(holder.iviService.getContext())
                .load(url_avatar)
                .resize(50, 50)
                .centerCrop()
                .into(holder.iviService);

    }

    @Override
    public int getItemCount() {
        return mapDetailEntityArrayList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only delegates to the base class.
        super.onAttachedToRecyclerView(recyclerView);
    }

}
