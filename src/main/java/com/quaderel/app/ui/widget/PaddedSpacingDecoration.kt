/*
 * Gives every item the same fixed top and bottom offsets plus half of the horizontal spacing on
 * each side, so neighbouring items end up one full spacing apart.
 */
package com.quaderel.app.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaddedSpacingDecoration(
    private val horizontalSpacing: Int,
    private val top: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = top
        outRect.bottom = bottom
        // Integer division rounds odd values down: a spacing of 15 gives 7 per side, so neighbours
        // end up 14 apart.
        outRect.left = horizontalSpacing / 2
        outRect.right = horizontalSpacing / 2
    }
}
