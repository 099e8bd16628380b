/*
 * Puts the same spacing on all four sides of every item, whatever the layout manager or position.
 */
package com.quaderel.app.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Simple RecyclerView ItemDecoration for spacing in both axes
 */
class UniformSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Overwrites whatever the base call set, and since both neighbours add their own spacing,
        // items sit two spacings apart while the outer edges get one.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
