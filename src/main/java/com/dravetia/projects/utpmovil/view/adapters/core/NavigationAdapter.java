/*
 * Feeds a drawer ListView with NavigatorEntity rows. Each row has a title in a Helvetica typeface
 * loaded from assets and an icon loaded by Picasso. Two constructor flags hide fixed rows:
 * position 3 unless stateRolExamenes is true, and position 8 unless stateSrrs is true.
 * setSelectedIndex stores one highlighted position and redraws the list.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.NavigatorEntity;

import java.util.List;

public class NavigationAdapter extends BaseAdapter {

    private Context context;
    private List<NavigatorEntity> navigatorEntityList;
    /**
     * Highlighted row position; -1, the value set in the constructor, highlights none.
     */
    private int selectedIndex;
    private boolean stateRolExamenes = false;
    private boolean stateSrrs = false;

    public NavigationAdapter(Context context, List<NavigatorEntity> navigatorEntityList, boolean stateRolExamenes, boolean stateSrrs) {
        this.context = context;
        this.navigatorEntityList = navigatorEntityList;
        this.stateRolExamenes = stateRolExamenes;
        this.stateSrrs = stateSrrs;
        this.selectedIndex = -1;
    }

    /**
     * notifyDataSetChanged makes the ListView call getView again, so the new highlight appears at
     * once.
     */
    public void setSelectedIndex(int ind){
        selectedIndex = ind;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return navigatorEntityList.size();
    }

    @Override
    public Object getItem(int i) {
        return navigatorEntityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemHolder holder;

        // A row is inflated and its views looked up only when the ListView offers no recycled
        // view; otherwise the ItemHolder stored in the tag is reused.
        if(convertView == null){

            convertView  = mInflater.inflate(R.layout.drawer_item_row,null);

            holder = new ItemHolder();
            holder.tviNavigation = (TextView)convertView.findViewById(R.id.tviNavigation);
            holder.iviIcon = (ImageView)convertView.findViewById(R.id.iviIcon);

            holder.llaRowDrawerLayout = (LinearLayout)convertView.findViewById(R.id.llaRowDrawerLayout);

            // The typeface is created once per inflated row rather than on every bind.
            Typeface tf = Typeface.createFromAsset(this.context.getAssets(), "tipografia/Helvetica.ttf");
            holder.tviNavigation.setTypeface(tf);

            convertView.setTag(holder);
        }else {
            holder = (ItemHolder)convertView.getTag();
        }


        holder.llaRowDrawerLayout.setVisibility(View.VISIBLE);
        holder.tviNavigation.setVisibility(View.VISIBLE);
        holder.iviIcon.setVisibility(View.VISIBLE);

        // Hiding depends on fixed indices, so the entries meant to hide must stay at positions 3
        // and 8 of the list.
        if(position == 8 && !stateSrrs){

            holder.llaRowDrawerLayout.setVisibility(View.GONE);
            holder.tviNavigation.setVisibility(View.GONE);
            holder.iviIcon.setVisibility(View.GONE);
        }
        // Each bind first makes the views visible again, so a recycled view that once held row 3 or 8
        // is shown for other positions.
        if(position == 3 && !stateRolExamenes){

            holder.llaRowDrawerLayout.setVisibility(View.GONE);
            holder.tviNavigation.setVisibility(View.GONE);
            holder.iviIcon.setVisibility(View.GONE);
        }else {
            // Title and icon are set for every row except a hidden position 3, so position 8 still
            // gets them while it is gone.
            holder.tviNavigation.setText(navigatorEntityList.get(position).getTitle());
            Picasso.with(context).load(navigatorEntityList.get(position).getIcon()).into(holder.iviIcon);
        }

        // For example, after setSelectedIndex(2), row 2 gets blue text on the translucent blue
        // background. Every other row gets black text on transparent; this branch also clears any
        // highlight left on a recycled view.
        if(selectedIndex != -1 && position == selectedIndex){
            holder.tviNavigation.setTextColor(context.getResources().getColor(R.color.blue_text));

            holder.llaRowDrawerLayout.setBackgroundColor(context.getResources().getColor(R.color.blue_text_transparency));
        }else{
            holder.tviNavigation.setTextColor(context.getResources().getColor(R.color.black_text));

            holder.llaRowDrawerLayout.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }


        return convertView;
    }

    private static class ItemHolder {

        TextView tviNavigation;
        ImageView iviIcon;
        LinearLayout llaRowDrawerLayout;
    }
}
