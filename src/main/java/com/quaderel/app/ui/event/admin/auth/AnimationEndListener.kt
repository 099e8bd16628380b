/*
 * Adapts Animator.AnimatorListener to a single lambda that runs at animation end, ignoring the
 * start, repeat and cancel events.
 */
package com.quaderel.app.ui.event.admin.auth

import android.animation.Animator

class AnimationEndListener(private val callback: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        callback()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
