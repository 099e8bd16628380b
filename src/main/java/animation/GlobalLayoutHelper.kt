/*
 * Defers an action until the next global layout pass of a view, when its size is known. The
 * listener removes itself, so the action runs at most once per call.
 */
package animation

import android.view.View
import android.view.ViewTreeObserver

object GlobalLayoutHelper {

    private fun addLayoutListener(observer: ViewTreeObserver, animatedView: View, action: () -> Unit) {
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed before the action runs, so later layout passes do not
                // repeat the action.
                animatedView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action.invoke()
            }
        })
    }

    /**
     * Add global layout listener and perform action after layout has been calculated
     * internally if necessary
     */
    fun runOnLayout(animatedView: View, action: () -> Unit) {
        val observer = animatedView.viewTreeObserver
        // If the observer is no longer alive, nothing is registered and the action never runs.
        if (observer.isAlive) {
            addLayoutListener(observer, animatedView, action)
        }
    }
}
