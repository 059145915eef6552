/*
 * Shows PersonSrrsEntity items in a RecyclerView inflated from item_dialog_friend. Each row holds
 * getNombres and getApellidos joined by a space, and a second line with getCodigo after the fixed
 * label "Código: ".
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;

import java.util.List;

public class DialogListFriendAdapter extends RecyclerView.Adapter<DialogListFriendAdapter.ItemHolder> {

    private Context context;
    private List<PersonSrrsEntity> friendData;

    public DialogListFriendAdapter(Context context, List<PersonSrrsEntity> friendData) {
        this.context = context;
        this.friendData = friendData;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_friend, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The entry is read with no null check, so every element of the list must be non-null.
        PersonSrrsEntity personSrrsEntity = friendData.get(position);
        holder.tviName.setText(personSrrsEntity.getNombres() + " " + personSrrsEntity.getApellidos());
        // Building the text by concatenation means a null code shows as "null" after the label.
        holder.tviCod.setText("Código: " + personSrrsEntity.getCodigo());
    }

    @Override
    public int getItemCount() {
        return friendData.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviName;
        TextView tviCod;

        public ItemHolder(View itemView) {
            super(itemView);

            tviName = (TextView) itemView.findViewById(R.id.tviName);
            tviCod = (TextView) itemView.findViewById(R.id.tviCod);
        }
    }
}
