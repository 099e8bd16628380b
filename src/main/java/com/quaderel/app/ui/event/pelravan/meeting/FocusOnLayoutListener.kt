/*
 * Registered as a global layout listener, it ignores every pass in which either measured dimension
 * is zero, and on the first sized pass unregisters itself and requests focus on the view.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import android.view.View
import android.view.ViewTreeObserver
import com.rengwuxian.materialedittext.MaterialEditText

// Requests focus once, as soon as the view has a measured size.
class FocusOnLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

    private var focusRequested = false

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!focusRequested) {
                // The view must be a MaterialEditText, or this cast throws.
                focusRequested = true
                (view as MaterialEditText).requestFocus()
            }
        }
    }
}
