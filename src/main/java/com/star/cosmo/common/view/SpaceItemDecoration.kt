package com.star.cosmo.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [space] pixels around each item of a grid or list (half on each side of a gap). */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // An odd space loses a pixel: 9 gives 4 on each side, so 8 between two items.
        val half = space / 2
        outRect.set(half, half, half, half)
    }
}
