/*
 * Stand-in for MikeOrtiz's TouchImageView (com.ortiz.touchview), which no registry here serves: a plain
 * ImageView that zooms with a pinch between its minimum and maximum zoom. Only the members the app calls.
 */
package com.ortiz.touchview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** The smallest zoom; a negative value means the fitted size (1). */
    var minZoom: Float = 1f

    private var maxZoomRatio: Float = 3f

    /** The current zoom, 1 being the image fitted to the view. */
    var currentZoom: Float = 1f
        private set

    /** The largest zoom, as a multiple of the minimum zoom. */
    fun setMaxZoomRatio(max: Float) {
        maxZoomRatio = max
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(currentZoom * detector.scaleFactor)
            return true
        }
    })

    /** Zooms to the given factor, kept between the minimum and maximum zoom. */
    fun zoomTo(zoom: Float) {
        val min = if (minZoom < 0f) 1f else minZoom
        currentZoom = zoom.coerceIn(min, min * maxZoomRatio)
        scaleX = currentZoom
        scaleY = currentZoom
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return scaleDetector.isInProgress || super.onTouchEvent(event)
    }
}
