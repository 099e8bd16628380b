package com.quaderel.app.ui.event.pelravan.meeting

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.quaderel.app.extension.hideKeyboard

/**
 * Hides the soft keyboard as soon as the user touches [view] (for example the form's root layout)
 * outside the input fields. The touch is not consumed, so clicks and scrolling still reach the
 * views below.
 */
@SuppressLint("ClickableViewAccessibility")
internal fun Fragment.hideKeyboardOnTouch(view: View) {
    view.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            hideKeyboard()
        }
        false
    }
}
