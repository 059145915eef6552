/*
 * Shows materials by name and last-update date in a RecyclerView, and lets a caller narrow them
 * through the Filterable interface. Two references are kept: originalData, fixed at construction,
 * and materialsEntityList, the list currently shown. MaterialFilter builds a match list on the
 * Filter worker thread, and publishResults swaps it in and refreshes. An empty query restores
 * originalData, and resetData restores it without a refresh. getItem and every bind index the
 * shown list, so positions always refer to the rows on screen.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.LastEntity;
import com.dravetia.projects.utpmovil.model.entity.core.MaterialEntity;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ItemHolder> implements Filterable {

    private static final String TAG = "MaterialAdapter";
    private List<MaterialEntity> materialsEntityList;
    /**
     * Both lists start as the same object; only the filter and resetData repoint
     * materialsEntityList.
     */
    private List<MaterialEntity> originalData;
    private Context context;

    private Filter materialFilter;

    public MaterialAdapter(Context context, List<MaterialEntity> materialsEntityList) {
        this.context = context;
        this.originalData = materialsEntityList;
        this.materialsEntityList = materialsEntityList;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tviTypeData;
        TextView tviDate;
        ImageView iviDownload;

        public ItemHolder(View itemView) {
            super(itemView);
            tviTypeData = (TextView) itemView.findViewById(R.id.tviTypeData);
            tviDate = (TextView) itemView.findViewById(R.id.tviDate);
            iviDownload = (ImageView) itemView.findViewById(R.id.iviDownload);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_materials_noimage, parent, false);
        ItemHolder itemHolder = new ItemHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {

        MaterialEntity fichasEntity = materialsEntityList.get(position);
        LastEntity lastEntity = fichasEntity.getLastupdate();
        holder.tviTypeData.setText(fichasEntity.getName());

        // A missing last update leaves the date blank instead of calling the date helper.
        String materialDate = lastEntity == null ? "" : DateHelper.getSimpleDateMaterial(lastEntity.getDate());
        holder.tviDate.setText(materialDate);
    }

    @Override
    public int getItemCount() {
        return materialsEntityList.size();
    }

    public MaterialEntity getItem(int position) {
        // Indexes the shown list, so a position taken from a filtered view maps to the filtered
        // item.
        return materialsEntityList.get(position);
    }

    @Override
    public Filter getFilter() {
        // Created lazily on the first request and reused for every later query.
        if (materialFilter == null)
            materialFilter = new MaterialFilter();

        return materialFilter;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    private class MaterialFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Matching ignores case by upper-casing both sides, so "gu" matches "Lab Guide", and
            // every name must be non-null. The scan runs over the list currently shown, so each
            // query works on the previous result; only a null or empty query brings back
            // originalData.
            if (constraint != null && constraint.length() != 0) {
                final List<MaterialEntity> nMaterialList = new ArrayList<MaterialEntity>();
                for (MaterialEntity material : materialsEntityList) {
                    if (material.getName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        LogUtils.LOGI(TAG, " name " + material.getName() + " title " + material.getTitle());
                        nMaterialList.add(material);
                    }
                }
                results.values = nMaterialList;
                results.count = nMaterialList.size();
            } else {
                results.values = originalData;
                results.count = originalData.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            LogUtils.LOGI(TAG, "publishResults " + results);
            // Runs on the main thread, and results.values is always a list of MaterialEntity built
            // by performFiltering.
            materialsEntityList = (List<MaterialEntity>) results.values;
            notifyDataSetChanged();
        }

    }

    public void resetData() {
        // Restores the full list without notifying, so the caller must refresh the RecyclerView
        // for the change to appear.
        materialsEntityList = originalData;
    }

}
