/*
 * Lists campuses, each row showing the campus name and a nested vertical list of its libraries.
 * onCreateViewHolder gives each inner list a divider once. onBindViewHolder sets a new
 * LibraryAdapter and swaps the holder's touch listener for one that reports taps. A tap on a
 * library passes the campus's service id and the tapped library to the OnItemClickLibrary set
 * through selectItemLibrary, which has to be set before the first tap.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.LibrarySrrsEntity;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.utils.StringUtils;
import com.dravetia.projects.utpmovil.view.adapters.srrs.LibraryAdapter;

import java.util.List;

public class GroupRoomInCampusAdapter extends RecyclerView.Adapter<GroupRoomInCampusAdapter.ItemHolder>{

    private Context context;
    private List<CampusSrrsEntity> campusList;
    /**
     * Receives library selections; set through selectItemLibrary.
     */
    private OnItemClickLibrary onItemClickLibrary;

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviNameCamp;
        RecyclerView rviDetail;
        /**
         * The touch listener added at the last bind, kept so the next bind can remove it before
         * adding its own.
         */
        RecyclerItemClickListener clickListener;

        public ItemHolder(View itemView) {
            super(itemView);

            tviNameCamp = (TextView)itemView.findViewById(R.id.tviNameCamp);
            rviDetail = (RecyclerView)itemView.findViewById(R.id.rviDetail);
        }
    }

    public GroupRoomInCampusAdapter(Context context, List<CampusSrrsEntity> campusList) {
        this.context = context;
        this.campusList = campusList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tablet_campus, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        // The divider is added once per holder so rebinding does not stack it.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
        itemHolder.rviDetail.addItemDecoration(decoration);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final CampusSrrsEntity campusSrrsEntity = campusList.get(position);
        // Null entries are skipped, leaving the holder as it was.
        if (campusSrrsEntity != null){

            String name = campusSrrsEntity.getNombre();

            // Both values are final so the click callback created in this bind uses this campus's
            // libraries and service id.
            final List<LibrarySrrsEntity> libEntity = campusSrrsEntity.getLibraryList();
            final int idServicio = campusSrrsEntity.getIdServicio();

            holder.tviNameCamp.setText(StringUtils.capitalizeNamesUpper(name));

            holder.rviDetail.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));

            LibraryAdapter adapter = new LibraryAdapter(this.context,libEntity);
            holder.rviDetail.setAdapter(adapter);
            // Each rebind replaces the touch listener of the previous bind, so one tap reports the
            // selection once.
            if (holder.clickListener != null) {
                holder.rviDetail.removeOnItemTouchListener(holder.clickListener);
            }
            holder.clickListener =
                    new RecyclerItemClickListener(this.context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The position here is the tapped row of the inner list, which hides
                            // the outer position, and it indexes this campus's libraries.
                            onItemClickLibrary.selectLibrary(idServicio,libEntity.get(position));
                        }
                    });
            holder.rviDetail.addOnItemTouchListener(holder.clickListener);
        }

    }

    @Override
    public int getItemCount() {
        return campusList.size();
    }

    /**
     * Callback for a chosen library, given together with the service id of its campus.
     */
    public interface OnItemClickLibrary {
        void selectLibrary(int idServicio,LibrarySrrsEntity libEntity);
    }

    /**
     * Sets the listener for library item clicks
     */
    public void selectItemLibrary(OnItemClickLibrary mListener) {
        // Replaces any earlier listener, so only the last one set receives selections.
        this.onItemClickLibrary = mListener;
    }
}
