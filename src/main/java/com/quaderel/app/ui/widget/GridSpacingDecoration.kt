/*
 * Adds spacing between the cells of a vertical GridLayoutManager without padding the outer edges:
 * inner columns get half the gap on each side and every row after the first gets a full gap above
 * it. Any other layout manager or orientation falls back to the default zero offsets.
 */
package com.quaderel.app.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView ItemDecoration for spacing between the items of a vertical grid
 */
class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val manager = parent.layoutManager as? GridLayoutManager
        if (manager != null && manager.orientation == GridLayoutManager.VERTICAL) {
            val items = manager.spanCount
            val itemPosition = parent.getChildAdapterPosition(view)
            // With spanCount 3 and spacing 16, position 4 is column 1, so it gets 8 left, 8 right
            // and 16 on top; position 2 is column 2, so it gets 8 left, 0 right and 0 on top.
            val column = itemPosition % items

            // Halves on facing sides add up to one full gap between neighbours, while the first
            // and last columns stay flush with the edges.
            outRect.left = if (column == 0) 0 else spacing / 2
            outRect.right = if (column == items - 1) 0 else spacing / 2
            outRect.top = if (itemPosition >= items) spacing else 0
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
