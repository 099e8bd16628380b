package com.obretra.library.gravity

import androidx.customview.widget.ViewDragHelper

/**
 * Direction-specific offset math and drag edge setup.
 * See LeftSlideHelper and RightSlideHelper.
 */
sealed class SlideHelper {
    /**
     * Offsets are signed: left gravity works in 0..range, right gravity in -range..0, so callers
     * never flip signs themselves.
     */
    abstract fun clampOffset(offset: Int, range: Int): Int
    abstract fun setDragEdge(dragHelper: ViewDragHelper)
    abstract fun getOffsetRatio(offset: Int, range: Int): Float
    abstract fun getFlingOffset(velocity: Float, size: Int): Int
    abstract fun getSettleOffset(offsetRatio: Float, size: Int): Int
    abstract fun getDragOffset(offsetRatio: Float, size: Int): Int
}
