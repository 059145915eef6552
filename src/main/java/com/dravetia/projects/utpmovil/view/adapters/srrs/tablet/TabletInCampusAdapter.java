/*
 * Shows a list of campuses in which each row has the campus name and a nested vertical list of
 * that campus's libraries, drawn by LibraryAdapter. Taps on a nested library row are handed to the
 * OnItemClickLibrary registered through selectItemLibrary, so a caller registers it before the
 * user can tap. Each bind builds a new nested adapter, divider and touch listener. The holder
 * keeps the last divider and listener so the next bind of the same holder can remove them before
 * adding new ones.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.tablet;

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

public class TabletInCampusAdapter extends RecyclerView.Adapter<TabletInCampusAdapter.ItemHolder> {

    /**
     * Campus rows in display order; getItemCount reads its size and onBindViewHolder indexes it by
     * position. A null entry leaves that row's views as they were.
     */
    private List<CampusSrrsEntity> campusList;
    private Context context;
    /**
     * Receives library taps; it stays null until selectItemLibrary is called, and onItemClick
     * calls it without a check.
     */
    private OnItemClickLibrary onItemClickLibrary;

    public TabletInCampusAdapter(Context context, List<CampusSrrsEntity> campusList) {
        this.context = context;
        this.campusList = campusList;
    }


    @Override
    public ItemHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tablet_campus, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {

        CampusSrrsEntity campusSrrsEntity = campusList.get(position);

        if (campusSrrsEntity != null) {
            String name = campusSrrsEntity.getNombre();
            // Final so the touch listener created below can capture it. The nested click position
            // is used as an index into this same list.
            final List<LibrarySrrsEntity> libEntity = campusSrrsEntity.getLibraryList();

            holder.tviNameCamp.setText(StringUtils.capitalizeNamesUpper(name));
            // Layout manager, divider and touch listener are set on every bind; the divider and
            // touch listener from the previous bind are removed first.
            holder.rviDetail.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(context.getResources().
                    getDrawable(R.drawable.recyclerview_divider_item_decoration));
            // Without this removal, every rebind of a recycled holder would add one more divider
            // to the nested list.
            if (holder.decoration != null) {
                holder.rviDetail.removeItemDecoration(holder.decoration);
            }
            holder.decoration = decoration;
            holder.rviDetail.addItemDecoration(decoration);
            // A new nested adapter is created on every bind rather than reusing the previous one.
            LibraryAdapter adapter = new LibraryAdapter(context, libEntity);
            holder.rviDetail.setAdapter(adapter);

            // Without removing the old listener, one tap would fire once for each past bind of
            // this holder, and some of those calls would use a previous campus's library list.
            if (holder.clickListener != null) {
                holder.rviDetail.removeOnItemTouchListener(holder.clickListener);
            }
            holder.clickListener = new RecyclerItemClickListener(context,
                    new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Position is the row inside the nested list, not the campus position
                            // passed to onBindViewHolder.
                            onItemClickLibrary.selectLibrary(libEntity.get(position));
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
     * Callback for a library chosen from any campus's nested list.
     */
    public interface OnItemClickLibrary {
        void selectLibrary(LibrarySrrsEntity library);
    }

    public void selectItemLibrary(OnItemClickLibrary onItemClickLibrary) {
        this.onItemClickLibrary = onItemClickLibrary;
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviNameCamp;
        RecyclerView rviDetail;
        /**
         * Null until the first bind; kept only so the next bind can remove it.
         */
        RecyclerView.ItemDecoration decoration;
        /**
         * Null until the first bind; kept only so the next bind can unregister it.
         */
        RecyclerItemClickListener clickListener;

        public ItemHolder(View itemView) {
            super(itemView);
            tviNameCamp = (TextView) itemView.findViewById(R.id.tviNameCamp);
            rviDetail = (RecyclerView) itemView.findViewById(R.id.rviDetail);
        }
    }

}
