/*
 * Places a RecyclerView's items in wrapping rows, like words in a paragraph. Each layout pass
 * scraps the attached views, then measures and places every item in adapter order from the top
 * padding.
 */
package com.star.cosmo.common.ui.layoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays the rows out left to right, starting a new line where the next one does not fit. */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Auto-measure lets a wrap_content RecyclerView take its size from this layout pass.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left test keeps an item that is wider than the whole row on the current line
            // rather than leaving that line empty. For example, with 300 px of room, items of 120,
            // 120 and 120 fill to 240, and the third would reach 360, so it wraps.
            if (x + w > right && x > left) {
                x = left;
                // The next line starts below the tallest item of the line before it.
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
