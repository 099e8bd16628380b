/*
 * Creates a vertical translation animator for sliding a view by its own height, with a 300 ms
 * accelerating timing.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

object SlideAnimations {

    private fun buildSlideAnimator(view: View, offset: Float, showFromBottom: Boolean, useCustomStart: Boolean): Animator {
        // Before layout the height is 0, so both preset ends collapse to 0.
        val slideLength = view.height.toFloat()
        // If useCustomStart is set, the slide starts at the height or at 0 and ends at offset.
        // Otherwise it starts at offset and ends at the height or at 0. For height 200, offset 50,
        // showFromBottom true and no custom start, the slide goes from 50 to 200.
        val start = if (useCustomStart) {
            if (showFromBottom) slideLength else 0f
        } else offset
        val end = when {
            useCustomStart -> offset
            showFromBottom -> slideLength
            else -> 0f
        }
        return ObjectAnimator.ofFloat(view, "translationY", start, end)
    }

    fun createSlideAnimator(animatedView: View, offset: Float, showFromBottom: Boolean, useCustomStart: Boolean): Animator {
        val slideAnimator = buildSlideAnimator(animatedView, offset, showFromBottom, useCustomStart)
        slideAnimator.apply {
            duration = 300
            interpolator = AccelerateInterpolator()
        }
        return slideAnimator
    }
}
