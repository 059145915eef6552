package com.dravetia.projects.utpmovil.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration that leaves the same margin around every cell of a list or grid.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private static final int MARGIN_DP = 4;

    private int margin;

    public MarginDecoration(Context context) {
        margin = Math.round(MARGIN_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
