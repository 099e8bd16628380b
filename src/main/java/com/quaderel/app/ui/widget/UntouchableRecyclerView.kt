/*
 * A RecyclerView whose own touch handling is switched off.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class UntouchableRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Returning false consumes no touch event here, so the list cannot be scrolled by
        // dragging, and unhandled events go back to the parent.
        return false
    }
}
