/*
 * Waits for the scroll view's first layout pass with a nonzero height. It then unregisters itself
 * and makes the view visible, at most once per instance.
 */
package com.quaderel.app.ui.event.tickets.popup

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.quaderel.app.extension.makeVisible

class ScrollReadyListener(
    private val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var done = false

    override fun onGlobalLayout() {
        if (view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!done) {
                done = true
                (view as NestedScrollView).apply { makeVisible() }
            }
        }
    }
}
