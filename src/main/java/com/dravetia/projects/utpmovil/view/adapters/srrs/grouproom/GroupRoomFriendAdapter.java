/*
 * Keeps the list of people added to a group room booking and shows each with full name, document
 * code and a close icon. addItem and removeItem change the list together with a map keyed by
 * document, which is used to reject duplicates. Each change notifies the RecyclerView of the
 * single insert or removal. getListFriend returns the same list the adapter displays.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupRoomFriendAdapter extends RecyclerView.Adapter<GroupRoomFriendAdapter.ItemHolder>{

    private Context context;
    private List<PersonSrrsEntity> friendData;
    /**
     * Holds the people added by addItem, keyed by document; removeItem drops the key so the same
     * person can be added again.
     */
    private Map<String, PersonSrrsEntity> mapFriend = new HashMap<>();

    public static class ItemHolder extends RecyclerView.ViewHolder{

        ImageView imageViewClose;
        TextView tviName;
        TextView tviCode;

        public ItemHolder(View itemView) {
            super(itemView);

            imageViewClose = (ImageView)itemView.findViewById(R.id.imageViewClose);
            tviName = (TextView)itemView.findViewById(R.id.tviName);
            tviCode = (TextView)itemView.findViewById(R.id.tviCode);
        }
    }

    public GroupRoomFriendAdapter(Context context, List<PersonSrrsEntity> friendData){
        this.context = context;
        this.friendData = friendData;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_friend, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        PersonSrrsEntity personSrrsEntity = friendData.get(position);
        // The row shows given names and surnames joined by a space, and the document after a code
        // label.
        holder.tviName.setText(personSrrsEntity.getNombres() + " " + personSrrsEntity.getApellidos());
        holder.tviCode.setText("Código : "+personSrrsEntity.getDocumento());
        // The listener captures the position from this bind; a click on the close icon removes the
        // entry at that position.
        holder.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                removeItem(position);
            }
        });
    }

    /**
     * Appends at the end and announces the insert, returning true, unless the document is already
     * a key of mapFriend, in which case nothing changes and it returns false. Example: adding two
     * people with the same document returns true, then false, and leaves one row.
     */
    public Boolean addItem(PersonSrrsEntity personSrrsEntity){

        Boolean state = false;
        int val = friendData.size();
        String cod = personSrrsEntity.getDocumento();
        // Only add a person whose document is not in the list yet
        if(!this.mapFriend.containsKey(cod)){
            this.mapFriend.put(personSrrsEntity.getDocumento(), personSrrsEntity);
            friendData.add(val, personSrrsEntity);
            notifyItemInserted(val);
            state =  true;
        }
        return state;
    }

    /**
     * Removes the entry at the position from both the map and the list, then announces one
     * removal; a position past the end throws.
     */
    public void removeItem(final int postion){
        this.mapFriend.remove(this.friendData.get(postion).getDocumento());
        this.friendData.remove(postion);
        notifyItemRemoved(postion);
    }

    /**
     * Returns the live list, so the caller sees later adds and removes.
     */
    public List<PersonSrrsEntity> getListFriend (){
        return this.friendData;
    }

    @Override
    public int getItemCount() {
        return friendData.size();
    }
}
