/*
 * Offset math for a panel that opens from the left edge, where open offsets run positive from 0 up
 * to range.
 */
package com.obretra.library.gravity

import androidx.customview.widget.ViewDragHelper

internal object LeftSlideHelper: SlideHelper() {
    override fun clampOffset(offset: Int, range: Int): Int = Math.max(0, Math.min(offset, range))
    override fun setDragEdge(dragHelper: ViewDragHelper) = dragHelper.setEdgeTrackingEnabled(1)
    override fun getOffsetRatio(offset: Int, range: Int): Float = offset.toFloat() / range
    override fun getFlingOffset(velocity: Float, size: Int): Int = if (velocity > 0) size else 0
    /**
     * A release at exactly half way, ratio 0.5, settles closed at 0, while a ratio of 0.51 with
     * size 300 opens to 300.
     */
    override fun getSettleOffset(offsetRatio: Float, size: Int): Int = if (offsetRatio > 0.5f) size else 0
    override fun getDragOffset(offsetRatio: Float, size: Int): Int = (offsetRatio * size).toInt()
}
