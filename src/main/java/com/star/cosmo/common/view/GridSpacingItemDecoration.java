package com.star.cosmo.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid: horizontalSpacing between columns, verticalSpacing between rows, and
 * edgeSpacing at the left and right edges.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int edgeSpacing;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, int edgeSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position and gets no spacing here.
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % spanCount;
        // Each cell gets an equal share of the edges and the gaps between columns.
        int total = 2 * edgeSpacing + (spanCount - 1) * horizontalSpacing;
        // Each cell takes share in total. With spanCount 3, edge 10 and gap 8: total 36, share 12;
        // the columns get left/right 10/2, 6/6, 2/10, so each gap is 2+6=8. Integer division drops
        // any remainder.
        int share = total / spanCount;
        outRect.left = edgeSpacing + column * (horizontalSpacing - share);
        outRect.right = share - outRect.left;
        // Every row, the last too, gets verticalSpacing below it; nothing is added above the first
        // row.
        outRect.bottom = verticalSpacing;
    }
}
