/*
 * Draws one dot per page of a ViewPager, centred in the view, filled for the current page and
 * outlined for the rest. setViewPager registers the view as the pager's page listener and reads
 * the page count. After that, onPageSelected moves the filled dot. Page events never update
 * pageCount, so notifyDataSetChanged must be called again whenever the adapter's page count
 * changes.
 */
package com.dravetia.projects.utpmovil.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.dravetia.projects.utpmovil.R;

/**
 * Row of dots under a ViewPager, one per page, with the dot of the shown page filled.
 */
public class SimpleViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * The radius and the gap between dot centres are in dp; onDraw multiplies them by the screen
     * density.
     */
    private static final int RADIUS_DP = 5;
    private static final int SPACING_DP = 16;

    private ViewPager viewPager;
    private int pageCount;
    private int currentPage;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        selectedPaint.setColor(color);
        selectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setColor(color);
        unselectedPaint.setStyle(Paint.Style.STROKE);
        // The outline of the other dots is 1dp wide.
        unselectedPaint.setStrokeWidth(density);
    }

    /**
     * Follows the given pager from now on.
     */
    public void setViewPager(ViewPager pager) {
        // Unregistering from the old pager stops it from moving this indicator after the switch.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Reads again the page count of the pager's adapter and its current page.
     */
    public void notifyDataSetChanged() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            pageCount = viewPager.getAdapter().getCount();
            currentPage = viewPager.getCurrentItem();
        } else {
            pageCount = 0;
            currentPage = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pager or no adapter, pageCount is 0 and nothing is drawn.
        if (pageCount == 0) {
            return;
        }
        float radius = RADIUS_DP * density;
        float spacing = SPACING_DP * density;
        // Dots are laid out by their centres. For 3 pages at density 2 the gap is 32px and the
        // span from the first centre to the last is 64px. In a 200px wide view startX is then 68,
        // giving centres at 68, 100 and 132.
        float width = (pageCount - 1) * spacing;
        float startX = (getWidth() - width) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(startX + i * spacing, centerY, radius, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selected index changes here; the number of dots stays as last read.
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
