/*
 * Calls makeVisible on a NestedScrollView on the first layout pass in which it has a non-zero
 * height, then unregisters itself. ScrollLayoutListener registers it before restyling the scroll
 * view.
 */
package com.quaderel.app.ui.event.treasurehunt.onboarding

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.quaderel.app.extension.makeVisible

class ScrollBindListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    private var laidOut = false
    override fun onGlobalLayout() {
        if (view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!laidOut) {
                laidOut = true
                val scroll = (view as NestedScrollView)
                scroll.makeVisible()
            }
        }
    }
}
