/*
 * Turns flings into left or right swipe callbacks that subclasses implement, and rejects flings
 * that drift too far vertically.
 */
package gestures

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Helper class for horizontal swipe gesture detection.
 */
abstract class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        try {
            // A vertical drift over 250 px cancels the swipe, for example when y goes from 100 to
            // 400.
            if (e1 != null && e2 != null && Math.abs(e1.y - e2.y) > 250) return false
            // A null event throws here and the catch below swallows it. A left swipe needs x to
            // fall by more than 120 at a horizontal speed above 200.
            if (e1!!.x - e2!!.x > 120 && Math.abs(velocityX) > 200) {
                onSwipeLeft()
            } else if (e2.x - e1.x > 120 && Math.abs(velocityX) > 200) {
                onSwipeRight()
            }
        } catch (e: Exception) {
            // Missing events are ignored
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    abstract fun onSwipeRight()

    abstract fun onSwipeLeft()

    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }
}
