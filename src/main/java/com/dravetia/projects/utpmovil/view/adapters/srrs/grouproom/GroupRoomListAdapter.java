/*
 * Lists group rooms as cards, each showing the room name, its screen, and its maximum and minimum
 * capacity. onCreateViewHolder inflates the card, and ItemHolder finds its four text views once.
 * onBindViewHolder fills those views from the room at that position, passing each text through
 * StringUtils.capitalizeNamesUpper. An OnItemClickGroupRoom callback can be stored through
 * selectItemRoom.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.GroupRoomEntity;
import com.dravetia.projects.utpmovil.utils.StringUtils;

import java.util.List;

public class GroupRoomListAdapter extends RecyclerView.Adapter<GroupRoomListAdapter.ItemHolder>{

    private Context context;
    private List<GroupRoomEntity> groupRoomList;
    private OnItemClickGroupRoom onItemClickGroupRoom;

    /**
     * Looks up the four texts and the card once per inflated row.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviText1;
        TextView tviText2;
        TextView tviText3;
        TextView tviText4;
        CardView cviGroupRoom;

        public ItemHolder(View itemView) {
            super(itemView);

            tviText1 = (TextView)itemView.findViewById(R.id.tviText1);
            tviText2 = (TextView)itemView.findViewById(R.id.tviText2);
            tviText3 = (TextView)itemView.findViewById(R.id.tviText3);
            tviText4 = (TextView)itemView.findViewById(R.id.tviText4);
            cviGroupRoom = (CardView)itemView.findViewById(R.id.cviGroupRoom);
        }
    }

    public GroupRoomListAdapter(Context context, List<GroupRoomEntity> groupRoomList) {
        this.context = context;
        this.groupRoomList = groupRoomList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_room, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final GroupRoomEntity groupRoomEntity = groupRoomList.get(position);
        // A null room still counts as a row but leaves its texts unchanged.
        if (groupRoomEntity != null){

            String name = groupRoomEntity.getNombre();
            int caMax = groupRoomEntity.getCapacidad();
            int caMin = groupRoomEntity.getCapacidadMinima();
            String pantalla = groupRoomEntity.getPantalla();

            holder.tviText1.setText(StringUtils.capitalizeNamesUpper(name));
            // Each label is built in full before it goes through the helper, so the helper sees
            // the label text together with the value.
            holder.tviText2.setText(StringUtils.capitalizeNamesUpper("Pantalla : "+pantalla));
            holder.tviText3.setText(StringUtils.capitalizeNamesUpper("Capacidad máxima : "+caMax+" personas"));
            holder.tviText4.setText(StringUtils.capitalizeNamesUpper("Capacidad mínima : "+caMin+" personas"));
        }


    }

    @Override
    public int getItemCount() {
        return groupRoomList.size();
    }


    /**
     * Callback with no arguments, so the listener receives no room or position.
     */
    public interface OnItemClickGroupRoom {
        void selectGroupRoom();
    }

    /**
     * Sets the listener for room item clicks
     */
    public void selectItemRoom(OnItemClickGroupRoom mListener) {
        // Replaces any earlier listener.
        this.onItemClickGroupRoom = mListener;
    }
}
