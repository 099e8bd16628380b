/*
 * Loads a fade-in or fade-out animator from XML resources, overrides its timing, and binds it to
 * the given view.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import pl.icevents.events.R

object FadeAnimations {

    private fun loadFadeAnimator(visible: Boolean, view: View): Animator {
        return if (visible) AnimatorInflater.loadAnimator(view.context, R.animator.fade_in_animation)
        else AnimatorInflater.loadAnimator(view.context, R.animator.fade_out_animation)
    }

    fun createFadeAnimator(animatedView: View, visible: Boolean): Animator {
        val fadeAnimator: Animator = loadFadeAnimator(visible, animatedView)
        // These values override whatever duration the XML resource declares.
        fadeAnimator.duration = 300
        fadeAnimator.interpolator = AccelerateInterpolator()
        // Animators inflated from XML have no target, so without this call starting the animator
        // changes no view.
        fadeAnimator.setTarget(animatedView)
        return fadeAnimator
    }

}
