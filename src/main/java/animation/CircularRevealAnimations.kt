/*
 * Creates circular reveal and hide animators for a view, centred on a given point. The public
 * method takes the radius from the view's size and lets the private builder pick the direction. It
 * then sets a 300 ms duration and an accelerating interpolator.
 */
package animation

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator

object CircularRevealAnimations {

    private fun buildCircularReveal(visible: Boolean, view: View, centerX: Int, centerY: Int, finalRadius: Float): Animator {
        // Showing grows the circle from radius 0 to finalRadius, and hiding shrinks it from
        // finalRadius back to 0.
        return if (visible) ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0F, finalRadius)
        else ViewAnimationUtils.createCircularReveal(view, centerX, centerY, finalRadius, 0F)
    }

    fun createRevealAnimator(animatedView: View, centerX: Int, centerY: Int, visible: Boolean): Animator {
        val finalRadius: Float
        val revealAnimator: Animator

        // The larger side is used as the radius, so a 400x800 view gives 800. A view not yet laid
        // out gives 0.
        finalRadius = Math.max(animatedView.width, animatedView.height).toFloat()
        revealAnimator = buildCircularReveal(visible, animatedView, centerX, centerY, finalRadius)
        revealAnimator.apply {
            duration = 300
            interpolator = AccelerateInterpolator()
        }

        return revealAnimator
    }
}
