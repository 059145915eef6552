/*
 * Shows LibrarySrrsEntity items in a RecyclerView inflated from item_library, two text lines per
 * row: getNombre in the first and getDescripcion in the second. A null entry in the list sets
 * nothing on its row.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.LibrarySrrsEntity;

import java.util.List;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ItemHolder> {

    private Context context;
    private List<LibrarySrrsEntity> libEntityList;


    public LibraryAdapter(Context context, List<LibrarySrrsEntity> libEntityList) {
        this.context = context;
        this.libEntityList = libEntityList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row root gets its layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_library, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        LibrarySrrsEntity libEntity = libEntityList.get(position);

        // A null element is skipped instead of throwing, and its row's texts are left as they
        // were.
        if(libEntity != null){

            String name = libEntity.getNombre();
            String desc = libEntity.getDescripcion();

            holder.tviData1.setText(name);
            holder.tviData2.setText(desc);
        }
    }

    @Override
    public int getItemCount() {
        // Count equals the list size; the list must not be null.
        return libEntityList.size();
    }

    /**
     * Looks up both text views once per inflated row.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviData1;
        TextView tviData2;

        public ItemHolder(View itemView) {
            super(itemView);
            tviData1 = (TextView) itemView.findViewById(R.id.tviData1);
            tviData2 = (TextView) itemView.findViewById(R.id.tviData2);
        }
    }
}
