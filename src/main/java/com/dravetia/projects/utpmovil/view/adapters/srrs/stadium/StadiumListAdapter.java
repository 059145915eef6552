/*
 * Shows the sports venues of a campus. Each outer row has a text line with the campus and venue
 * names above an inner vertical list of the venue's sport types, drawn by SportTypeListAdapter. A
 * RecyclerItemClickListener catches taps on an inner row and reads that sport's name and
 * capacities. It passes them, with the venue id, campus id and campus name captured at bind time,
 * to the callback set through selectItemStadium.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.stadium;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.SportTypeEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.StadiumEntity;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;

import java.util.List;

/**
 * Adapter para la lista de polideportivos de una sede.
 * */

public class StadiumListAdapter extends RecyclerView.Adapter<StadiumListAdapter.ItemHolder>{

    private Context context;
    private List<StadiumEntity> stadiumList;
    private OnItemClickStadium onItemClickStadium;

    public StadiumListAdapter(Context context, List<StadiumEntity> stadiumList) {
        this.context = context;
        this.stadiumList = stadiumList;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stadium, parent, false);
        StadiumListAdapter.ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        StadiumEntity stadiumEntity= stadiumList.get(position);
        // These values are held in final locals so the anonymous click handler created below can
        // capture the values of the venue bound now.
        final int idSede = stadiumEntity.getIdSede();
        final int idPolideportivo = stadiumEntity.getIdPolideportivo();
        final String  nameSede= stadiumEntity.getNombreSede();

        // The campus and venue names share one text view, separated by a line break.
        holder.tviData.setText(stadiumEntity.getNombreSede() + "\n" + stadiumEntity.getNombre());

        // This list feeds both the inner adapter and the click handler, so a tapped position
        // indexes the same sport type the inner adapter received at that position.
        final List<SportTypeEntity> sportTypeList = stadiumList.get(position).getTiposDeporte();

        // Each bind replaces the divider decoration and the touch listener held by the reused
        // inner RecyclerView.
        holder.rviSport.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        if (holder.decoration != null) holder.rviSport.removeItemDecoration(holder.decoration);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
        holder.rviSport.addItemDecoration(decoration);
        holder.decoration = decoration;

        SportTypeListAdapter adapter = new SportTypeListAdapter(context, sportTypeList);
        holder.rviSport.setAdapter(adapter);

        if (holder.clickListener != null) holder.rviSport.removeOnItemTouchListener(holder.clickListener);
        holder.clickListener = new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The sport data is read at tap time using the inner position, while the ids and
                // campus name come from the values captured when this row was bound.
                String tipoDep = sportTypeList.get(pos).getTipoDeporte();
                int canMax = sportTypeList.get(pos).getCapacidadMax();
                int canMin = sportTypeList.get(pos).getCapacidadMin();
                // selectItemStadium must have been called before the first tap, because the field
                // is used directly here.
                onItemClickStadium.selectStadium(idPolideportivo, idSede, nameSede, tipoDep,canMax,canMin );
            }
        });
        holder.rviSport.addOnItemTouchListener(holder.clickListener);

    }

    public void selectItemStadium(OnItemClickStadium onItemClickStadium) {
        this.onItemClickStadium = onItemClickStadium;
    }

    @Override
    public int getItemCount() {
        return stadiumList.size();
    }


    public static class ItemHolder extends RecyclerView.ViewHolder{

        TextView tviData;
        RecyclerView rviSport;
        /**
         * Both stay null until the first bind, and after that they hold what the latest bind
         * attached to rviSport.
         */
        DividerItemDecoration decoration;
        RecyclerItemClickListener clickListener;


        public ItemHolder(View itemView) {
            super(itemView);

            tviData = (TextView)itemView.findViewById(R.id.tviData);
            rviSport = (RecyclerView)itemView.findViewById(R.id.rviSport);
        }
    }

    public interface OnItemClickStadium{
        void selectStadium(int idPolideportivo, int idSede, String nameSede, String tipoDep, int canMax, int canMin );
    }
}
