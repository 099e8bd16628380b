/*
 * Stand-in for com.obretra.library.SlidingMenuLayout, the layout of the sliding-menu library the app
 * vendored in part (its package com.obretra.library.gravity is in the app; the layout itself, like
 * yarolegovich's SlidingRootNavLayout, is missing and no registry here serves that library).
 * A plain working FrameLayout-based sliding menu: its first child is the menu and its last child the
 * content. Dragging the content from the left edge slides it right (shrinking it) to reveal the menu
 * behind; a release past halfway, or a fling to the right, leaves it open, otherwise it closes. While
 * the menu is open, a tap on the content closes it and the content's own views get no touches. With
 * fewer than two children there is no menu to slide.
 */
package com.obretra.library

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

class SlidingMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** How far the content slides when the menu is open (180dp, as in SlidingRootNav). */
    private val dragDistance = (DRAG_DISTANCE_DP * resources.displayMetrics.density).toInt()
    private val dragHelper = ViewDragHelper.create(this, DragCallback()).apply {
        setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
    }
    private val hitRect = Rect()

    /** 0 when the menu is closed, 1 when it is fully open. */
    private var dragProgress = 0f
    private var contentOffset = 0
    private var isEdgeTouched = false
    private var isTapOnOpenContent = false

    private val menuView: View?
        get() = if (childCount >= 2) getChildAt(0) else null

    private val contentView: View?
        get() = if (childCount >= 2) getChildAt(childCount - 1) else null

    private val isMenuClosed: Boolean
        get() = dragProgress == 0f

    /**
     * Answers a touch on the hidden menu for a view laid over it: the touch is consumed (true) while
     * the menu is closed, so a menu hidden behind the content takes no clicks, and is let through
     * (false) while the menu shows.
     */
    fun handleTouch(): Boolean = isMenuClosed

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateMenuVisibility()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A new layout puts the content back at 0; an open or half-open menu keeps its offset.
        contentView?.let { ViewCompat.offsetLeftAndRight(it, contentOffset) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev) || isOnOpenContent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (contentView == null) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isTapOnOpenContent = isOnOpenContent(event)
            MotionEvent.ACTION_MOVE ->
                if (dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING) isTapOnOpenContent = false
        }
        dragHelper.processTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP && isTapOnOpenContent &&
            dragHelper.viewDragState == ViewDragHelper.STATE_IDLE && isOnOpenContent(event)
        ) {
            closeMenu()
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            isTapOnOpenContent = false
        }
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private fun closeMenu() {
        val content = contentView ?: return
        if (dragHelper.smoothSlideViewTo(content, 0, content.top)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private fun isOnOpenContent(event: MotionEvent): Boolean {
        val content = contentView ?: return false
        if (isMenuClosed) {
            return false
        }
        content.getHitRect(hitRect)
        return hitRect.contains(event.x.toInt(), event.y.toInt())
    }

    private fun applyProgress(progress: Float) {
        dragProgress = progress
        contentView?.apply {
            // Shrinks towards its left edge, which stays where the drag put it.
            pivotX = 0f
            pivotY = height / 2f
            val scale = 1f - (1f - END_SCALE) * progress
            scaleX = scale
            scaleY = scale
        }
        updateMenuVisibility()
    }

    /** The menu is drawn and touchable only while some of it shows. */
    private fun updateMenuVisibility() {
        menuView?.visibility = if (isMenuClosed) View.INVISIBLE else View.VISIBLE
    }

    private inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            val content = contentView ?: return false
            val onEdge = isEdgeTouched
            isEdgeTouched = false
            if (isMenuClosed) {
                // A closed menu opens only by a drag that starts at the left edge.
                return child === content && onEdge
            }
            if (child !== content) {
                dragHelper.captureChildView(content, pointerId)
                return false
            }
            return true
        }

        override fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {
            isEdgeTouched = true
        }

        override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            val content = contentView ?: return
            if (isMenuClosed) {
                dragHelper.captureChildView(content, pointerId)
            }
        }

        override fun getViewHorizontalDragRange(child: View): Int =
            if (child === contentView) dragDistance else 0

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(0, dragDistance)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            menuView?.visibility = View.VISIBLE
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            contentOffset = left
            applyProgress(if (dragDistance == 0) 0f else left.toFloat() / dragDistance)
            invalidate()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val open = if (abs(xvel) < dragHelper.minVelocity) dragProgress > 0.5f else xvel > 0
            dragHelper.settleCapturedViewAt(if (open) dragDistance else 0, releasedChild.top)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_IDLE) {
                updateMenuVisibility()
            }
        }
    }

    private companion object {
        const val DRAG_DISTANCE_DP = 180
        const val END_SCALE = 0.65f
    }
}
