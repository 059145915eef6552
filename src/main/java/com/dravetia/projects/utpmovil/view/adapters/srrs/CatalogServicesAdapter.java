/*
 * Lists CatalogServicesEntity items in a RecyclerView, each row showing the service name and an
 * icon picked by service id. Ids 100, 101, 104, 105 and 107 each have their own drawable; any
 * other id sets no image. A null entry sets nothing on its row.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.CatalogServicesEntity;

import java.util.List;

public class CatalogServicesAdapter extends RecyclerView.Adapter<CatalogServicesAdapter.ItemHolder> {

    private Context context;
    private List<CatalogServicesEntity> catServList;

    public CatalogServicesAdapter(Context context, List<CatalogServicesEntity> catServList) {
        this.context = context;
        this.catServList = catServList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies the layout params of item_service.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        CatalogServicesEntity catServEntity = catServList.get(position);

        // A null element is tolerated here; neither the name nor the icon is set for it.
        if(catServEntity != null){

            String name = catServEntity.getNombre();
            holder.tviNameServ.setText(name);

            // For example, id 104 shows ball_4; id 102 matches no case and the empty default
            // changes nothing.
            switch (catServEntity.getIdServicio()){

                case 100:
                    holder.imageViewIcon.setImageResource(R.drawable.tablet_4);
                    break;

                case 101:
                    holder.imageViewIcon.setImageResource(R.drawable.group_room_5);
                    break;

                case 104:
                    holder.imageViewIcon.setImageResource(R.drawable.ball_4);
                    break;

                case 105:
                    holder.imageViewIcon.setImageResource(R.drawable.art_4);
                    break;
                case 107:
                    holder.imageViewIcon.setImageResource(R.drawable.theater_5);
                    break;
                default:
            }

        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so the list itself must not be null.
        return catServList.size();
    }

    /**
     * Caches the name and icon views once per inflated row.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviNameServ;
        ImageView imageViewIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            tviNameServ = (TextView) itemView.findViewById(R.id.tviNameServ);
            imageViewIcon = (ImageView) itemView.findViewById(R.id.imageViewIcon);
        }
    }
}
