/*
 * Lets the user pick one colour from the arr_colors resource, shown as a four-column grid, and
 * returns the pick to the caller. loadData turns each colour into a ColorEntity and hands the list
 * to ColorAdapter, which tints one cell per entry. A tap hides any earlier selection mark, then
 * shows the tapped cell's mark and records its view and position. Accept returns RESULT_OK with
 * the selected position under the "COLOR" extra, while the back bar finishes with no result set.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.ColorEntity;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.MarginDecoration;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ColorActivity extends BaseAppCompat {

    private static final String TAG = "ColorActivity";
    @Bind(R.id.gviColor)
    RecyclerView gviColor;
    @Bind(R.id.btnAccept)
    View btnAccept;
    @Bind(R.id.iviBackBar)
    View iviBackBar;
    private List<ColorEntity> colorEntities;
    private ColorAdapter colorAdapter;
    /**
     * The view holding the selection mark of the tapped cell, kept so the mark can be hidden on
     * the next tap; null when nothing is selected.
     */
    private View cellSelected = null;
    /**
     * Index of the selected cell in colorEntities, or -1 for none; it is set and cleared together
     * with cellSelected.
     */
    private int cellSelectedPosition = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);
        ButterKnife.bind(this);

        init();

    }

    private void init(){
        gviColor.addItemDecoration(new MarginDecoration(this));
        gviColor.setHasFixedSize(true);
        LinearLayoutManager llm=new LinearLayoutManager(this);
        gviColor.setLayoutManager(llm);
        // This four-span grid replaces the linear manager set just above, since a RecyclerView
        // keeps only the last one; twelve colours, for example, give three rows of four.
        GridLayoutManager manager=new GridLayoutManager(this,4);
        gviColor.setLayoutManager(manager);
        loadData();
        events();
    }

    private void loadData(){
        // Entity order follows the resource array, so a cell's adapter position is also its index
        // in arr_colors.
        int[] colors = getResources().getIntArray(R.array.arr_colors);
        colorEntities = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            ColorEntity colorEntity = new ColorEntity();
            colorEntity.setColor(colors[i]);
            colorEntities.add(colorEntity);
        }
        colorAdapter = new ColorAdapter(colorEntities, this);
        gviColor.setAdapter(colorAdapter);
    }

    private void events(){
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accept is ignored until a cell has been tapped.
                if(cellSelectedPosition>=0) {
                    int colorSelected = colorEntities.get(cellSelectedPosition).getColor();

                    Intent intent = new Intent();
                    // The extra holds the cell index, not the colour value; the caller resolves it
                    // against its own copy of arr_colors.
                    intent.putExtra("COLOR", cellSelectedPosition);

                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        gviColor.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing the old mark first keeps at most one cell marked.
                if (cellSelectedPosition>=0) {
                    cellSelected.findViewById(R.id.iviCellSelected).setVisibility(View.GONE);
                    cellSelectedPosition = -1;
                    cellSelected = null;
                }
                LogUtils.LOGI(TAG, "view " + view);
                View v = view.findViewById(R.id.iviCellSelected);
                // A selection is recorded only when the tapped item contains the mark view.
                if (v != null ) {
                        cellSelected = v;
                        cellSelectedPosition = position;
                        cellSelected.setVisibility(View.VISIBLE);
                }
            }
        }));
        iviBackBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the activity from showing an options menu.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Binds colorEntities to cells by position, one cell per entity.
     */
    public class ColorAdapter extends RecyclerView.Adapter<ItemHolder> {

        private List<ColorEntity> colorEntities;
        private Context context;
        public ColorAdapter(List<ColorEntity> colorEntities,Context context) {
            this.colorEntities = colorEntities;
            this.context = context;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color, parent, false);
            ItemHolder itemHolder=new ItemHolder(v);
            return itemHolder;
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // mutate gives this cell its own drawable state, so the colour filter does not tint
            // other drawables loaded from the same resource.
            Drawable mDrawable = context.getResources().getDrawable(R.drawable.box_around_large_gray).mutate();
            // SRC_ATOP paints the colour over the drawable's opaque pixels only, keeping its
            // outline shape.
            mDrawable.setColorFilter(colorEntities.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);
            holder.iviCell.setImageDrawable(mDrawable);

        }

        @Override
        public int getItemCount() {
            return colorEntities.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

        }

    }

    /**
     * Caches the cell container, colour image and selection mark from row_color so the lookups
     * happen once per holder.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder{

        View cellView;
        ImageView iviCell, iviCellSelected;


        public ItemHolder(View itemView) {
            super(itemView);

            cellView = itemView.findViewById(R.id.llCell);
            iviCell = (ImageView) itemView.findViewById(R.id.iviCell);
            iviCellSelected = (ImageView)itemView.findViewById(R.id.iviCellSelected);

        }

    }
}
