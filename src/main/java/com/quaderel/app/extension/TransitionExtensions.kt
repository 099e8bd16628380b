/*
 * Registers a one-shot end callback on a transition and returns the transition, so the call can be
 * chained.
 */
package com.quaderel.app.extension

import androidx.transition.Transition

fun Transition.addOnEndListener(onEndCallback: () -> Unit): Transition {
    return addListener(
        object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                onEndCallback()
                // Removing the listener after the callback stops it from running again if this
                // transition instance plays a second time; a cancelled transition never calls the
                // callback.
                transition.removeListener(this)
            }
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        }
    )
}
