/*
 * Stand-in for the root layout of the sliding root navigation library the app vendored in part
 * (com.obretra.library; like yarolegovich's SlidingRootNavLayout), the SlidingNav that
 * SlidingNavBuilder.inject() returns. No registry here serves that library.
 *
 * A FrameLayout holding the menu (below) and the activity's content (on top). The content slides
 * aside by the drag distance to show the menu: dragged from the menu's edge of the screen (unless
 * locked), or moved by openMenu/closeMenu/toggleMenu. On the way it scales down and rises to the end
 * scale and elevation. A release past halfway, or a fling towards the open side, leaves it open,
 * otherwise it closes. The menu is invisible (takes no touches) while fully closed. Whether the menu
 * is open is kept in the activity's saved state.
 */
package slidingnav

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

internal class SlidingNavLayout(context: Context) : FrameLayout(context), SlidingNav {

    /** How far the content slides when the menu is fully open, in px. */
    var dragDistance = 0
    var animationDuration = 0L
    var endScale = 1f
    var endElevation = 0f
    var isContentClickableWhenMenuOpened = true

    private var isRightGravity = false
    private var isLocked = false
    private var menuView: View? = null
    private var contentView: View? = null

    private val dragHelper = ViewDragHelper.create(this, DragCallback())
    private var animator: ValueAnimator? = null
    private val hitRect = Rect()

    /** 0 when the menu is closed, 1 when it is fully open. */
    private var dragProgress = 0f
    /** The content's left edge: 0 closed, +dragDistance open on the left, -dragDistance on the right. */
    private var contentOffset = 0
    private var isEdgeTouched = false
    private var isTapOnOpenContent = false

    init {
        // A fixed id, so that the window saves and restores this layout's state across recreation.
        id = SAVED_STATE_VIEW_ID
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
    }

    fun setRightGravity(right: Boolean) {
        isRightGravity = right
        dragHelper.setEdgeTrackingEnabled(if (right) ViewDragHelper.EDGE_RIGHT else ViewDragHelper.EDGE_LEFT)
    }

    /** Puts the menu below and the content on top; called once, by the builder. */
    fun setViews(menu: View, content: View) {
        menuView = menu
        contentView = content
        addView(menu)
        addView(content)
        applyProgress(0f)
        updateMenuVisibility()
    }

    private val openOffset: Int
        get() = if (isRightGravity) -dragDistance else dragDistance

    private val isMenuClosed: Boolean
        get() = dragProgress == 0f

    // region SlidingNav

    override fun isMenuOpened(): Boolean = !isMenuClosed

    override fun isMenuLocked(): Boolean = isLocked

    override fun setMenuLocked(locked: Boolean) {
        isLocked = locked
        if (locked && dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING) {
            // A drag under way when the menu locks ends where it is closest to.
            dragHelper.abort()
            moveTo(if (dragProgress > HALF) openOffset else 0, true)
        }
    }

    override fun openMenu(animated: Boolean) = moveTo(openOffset, animated)

    override fun closeMenu(animated: Boolean) = moveTo(0, animated)

    override fun toggleMenu() {
        if (isMenuClosed) openMenu(true) else closeMenu(true)
    }

    // endregion

    private fun moveTo(offset: Int, animated: Boolean) {
        dragHelper.abort()
        animator?.cancel()
        animator = null
        if (!animated || animationDuration <= 0L || !ViewCompat.isLaidOut(this) || offset == contentOffset) {
            setOffset(offset)
            updateMenuVisibility()
            return
        }
        menuView?.visibility = View.VISIBLE
        animator = ValueAnimator.ofInt(contentOffset, offset).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener { setOffset(it.animatedValue as Int) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (animator === animation) {
                        animator = null
                    }
                    updateMenuVisibility()
                }
            })
            start()
        }
    }

    /** Moves the content to the offset (it keeps it across layouts) and applies the transformation. */
    private fun setOffset(offset: Int) {
        contentView?.let { ViewCompat.offsetLeftAndRight(it, offset - contentOffset) }
        onContentMoved(offset)
    }

    private fun onContentMoved(offset: Int) {
        contentOffset = offset
        applyProgress(if (dragDistance == 0) 0f else (abs(offset).toFloat() / dragDistance).coerceIn(0f, 1f))
        invalidate()
    }

    private fun applyProgress(progress: Float) {
        dragProgress = progress
        contentView?.apply {
            val scale = 1f - (1f - endScale) * progress
            scaleX = scale
            scaleY = scale
            ViewCompat.setElevation(this, endElevation * progress)
        }
        if (progress > 0f) {
            menuView?.visibility = View.VISIBLE
        }
    }

    /** The menu is drawn and touchable only while some of it shows. */
    private fun updateMenuVisibility() {
        menuView?.visibility = if (isMenuClosed) View.INVISIBLE else View.VISIBLE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A new layout puts the content back at 0; an open or half-open menu keeps its offset.
        contentView?.let { ViewCompat.offsetLeftAndRight(it, contentOffset) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val drags = !isLocked && animator == null && dragHelper.shouldInterceptTouchEvent(ev)
        return drags || (!isContentClickableWhenMenuOpened && isOnOpenContent(ev))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isTapOnOpenContent = isOnOpenContent(event)
            MotionEvent.ACTION_MOVE ->
                if (dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING) isTapOnOpenContent = false
        }
        if (!isLocked && animator == null) {
            dragHelper.processTouchEvent(event)
        }
        if (event.actionMasked == MotionEvent.ACTION_UP && isTapOnOpenContent && !isLocked &&
            dragHelper.viewDragState == ViewDragHelper.STATE_IDLE && isOnOpenContent(event)
        ) {
            // A tap on the content beside the open menu closes it.
            closeMenu(true)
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

    private fun isOnOpenContent(event: MotionEvent): Boolean {
        val content = contentView ?: return false
        if (isMenuClosed) {
            return false
        }
        content.getHitRect(hitRect)
        return hitRect.contains(event.x.toInt(), event.y.toInt())
    }

    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
        putBoolean(KEY_MENU_OPENED, isMenuOpened())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        @Suppress("DEPRECATION")
        super.onRestoreInstanceState(state.getParcelable(KEY_SUPER_STATE))
        if (state.getBoolean(KEY_MENU_OPENED)) openMenu(false) else closeMenu(false)
    }

    private inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            val content = contentView ?: return false
            val onEdge = isEdgeTouched
            isEdgeTouched = false
            if (isLocked) {
                return false
            }
            if (isMenuClosed) {
                // A closed menu opens only by a drag that starts at its edge of the screen.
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
            if (!isLocked && isMenuClosed) {
                dragHelper.captureChildView(content, pointerId)
            }
        }

        override fun getViewHorizontalDragRange(child: View): Int =
            if (child === contentView) dragDistance else 0

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            if (isRightGravity) left.coerceIn(-dragDistance, 0) else left.coerceIn(0, dragDistance)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            menuView?.visibility = View.VISIBLE
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            onContentMoved(left)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val open = if (abs(xvel) < dragHelper.minVelocity) {
                dragProgress > HALF
            } else {
                // A fling towards the menu's side closes it, away from it opens it.
                if (isRightGravity) xvel < 0 else xvel > 0
            }
            dragHelper.settleCapturedViewAt(if (open) openOffset else 0, releasedChild.top)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_IDLE) {
                updateMenuVisibility()
            }
        }
    }

    private companion object {
        /**
         * Below 0x01000000, so no aapt id (0x7f......) or framework id (0x01......) can be the same,
         * and near the top of View.generateViewId's range, which starts at 1.
         */
        const val SAVED_STATE_VIEW_ID = 0x00FF5A4E
        const val KEY_SUPER_STATE = "slidingnav:super"
        const val KEY_MENU_OPENED = "slidingnav:menu_opened"
        const val HALF = 0.5f
    }
}
