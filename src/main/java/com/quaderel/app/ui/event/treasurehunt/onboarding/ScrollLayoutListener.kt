/*
 * Runs once the scroll view has been measured and chooses how the dialog's white rounded card is
 * drawn. It first registers ScrollBindListener, so the scroll view is made visible on the layout
 * pass that this restyling triggers. It then compares the scroll viewport's measured height with
 * the height of its first child. The listener removes itself on its first measured pass, so the
 * choice is made once for each registration.
 */
package com.quaderel.app.ui.event.treasurehunt.onboarding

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
    private val dialog: TreasureHuntOnboardingDialog
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var laidOut = false
    override fun onGlobalLayout() {
        if (view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!laidOut) {
                laidOut = true
                val scroll = (view as NestedScrollView)
                val scrollView = dialog.view?.findViewById<View>(ViewIds.scroll)!!
                scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                    ScrollBindListener(
                        scrollView
                    )
                )
                // Content shorter than the scroll area: round the container, else round the scroll view
                if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                    // Example: a 900 px viewport with 600 px of content takes this branch.
                    // Wrapping the scroll view shrinks it to the content, and the container's
                    // rounded outline clips the card.
                    val container =
                        dialog.view?.findViewById<ConstraintLayout>(ViewIds.container)!!
                    container.apply {
                        background =
                            ContextColors.getDrawable(context, R.drawable.shape_round_4dp)
                        backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        clipToOutline = true
                    }
                    dialog.view?.findViewById<NestedScrollView>(ViewIds.scroll)!!.apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            // A bias of 1.0 places the scroll view at the end of its horizontal
                            // constraints when it is narrower than the space between them.
                            horizontalBias = 1.0f
                        }
                    }
                } else {
                    // Content at least as tall as the viewport, for example 1200 px of content in
                    // a 600 px viewport, lands here. The scroll view gets the rounding itself, so
                    // scrolled content is clipped to its corners.
                    dialog.view?.findViewById<NestedScrollView>(ViewIds.scroll)!!
                        .apply {
                            isFillViewport = true
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                // A height of 0 means match-constraint in ConstraintLayout, so the
                                // scroll view fills the space between its vertical constraints.
                                height = 0
                            }
                            background =
                                ContextColors.getDrawable(context, R.drawable.shape_round_4dp)
                            backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            clipToOutline = true
                        }
                }
            }
        }
    }
}
