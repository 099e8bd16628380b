/*
 * Chooses the popup's final shape after the ticket content has been laid out. Once the scroll view
 * reports a height, it registers ScrollReadyListener to reveal the scroll view on the next layout.
 * It then compares the viewport height with its first child's height. Content that fits gets a
 * wrapping scroll view, with the rounded white background on the content layout. Content that
 * fills or overflows the viewport gets a constrained, viewport-filling scroll view that carries
 * the background itself.
 */
package com.quaderel.app.ui.event.tickets.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.content.ContextCompat as ContextColors
import app.navigation.directions.ViewIds
import pl.icevents.events.R

class ScrollLayoutListener(
    private val view: View,
    private val dialog: TicketDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var done = false

    override fun onGlobalLayout() {
        if (view.measuredHeight > 0) {
            // The listener is removed at once, so the layout changes below, which trigger another
            // pass, do not re-enter it.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            if (!done) {
                done = true

                val scrollView = view as NestedScrollView

                // makes the scroll view visible once it has been laid out
                val scrollReadyListener = ScrollReadyListener(
                    dialog.requireView().findViewById(ViewIds.scrollView)
                )
                dialog.requireView().findViewById<View>(ViewIds.scrollView).viewTreeObserver.addOnGlobalLayoutListener(
                    scrollReadyListener
                )

                // Example: a 1200 px viewport with a 900 px child means the content fits, so the
                // first branch wraps it. A 1500 px child takes the else branch and scrolls.
                // getChildAt(0) needs the scroll view to have a child.
                if (scrollView.measuredHeight > scrollView.getChildAt(0).height) {
                    dialog.requireView().findViewById<ConstraintLayout>(ViewIds.contentLayout).apply {
                        background = ContextColors.getDrawable(context, R.drawable.shape_round_4dp)
                        backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        clipToOutline = true
                    }
                    dialog.requireView().findViewById<NestedScrollView>(ViewIds.scrollView).apply {
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.horizontalBias = 1.0f
                        this.layoutParams = layoutParams
                    }
                } else {
                    dialog.requireView().findViewById<NestedScrollView>(ViewIds.scrollView).apply {
                        isFillViewport = true
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        // A height of zero means match-constraint in a ConstraintLayout, so the
                        // scroll view stretches between its constraints instead of wrapping its
                        // content.
                        layoutParams.height = 0
                        this.layoutParams = layoutParams
                        background = ContextColors.getDrawable(context, R.drawable.shape_round_4dp)
                        backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        clipToOutline = true
                    }
                }
            }
        }
    }
}
