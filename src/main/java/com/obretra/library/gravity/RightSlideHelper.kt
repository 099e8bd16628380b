/*
 * Mirror of the left helper for a panel that opens from the right edge: open offsets run negative,
 * from 0 down to -range, while the ratio stays positive.
 */
package com.obretra.library.gravity

import androidx.customview.widget.ViewDragHelper

internal object RightSlideHelper: SlideHelper() {
    /**
     * With range 300, an offset of 50 clamps to 0 and an offset of -400 clamps to -300.
     */
    override fun clampOffset(offset: Int, range: Int): Int = Math.max(-range, Math.min(offset, 0))
    override fun setDragEdge(dragHelper: ViewDragHelper) = dragHelper.setEdgeTrackingEnabled(2)
    override fun getOffsetRatio(offset: Int, range: Int): Float = Math.abs(offset).toFloat() / range
    override fun getFlingOffset(velocity: Float, size: Int): Int = if (velocity > 0) 0 else -size
    override fun getSettleOffset(offsetRatio: Float, size: Int): Int = if (offsetRatio > 0.5f) -size else 0
    override fun getDragOffset(offsetRatio: Float, size: Int): Int = (-(offsetRatio * size)).toInt()
}
