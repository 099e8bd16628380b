/*
 * Once the tag list reports a nonzero measured height, this sets the container's height in the
 * root ConstraintLayout. The height is the list's full scroll range plus the header height, capped
 * at 400dp. The change is animated with a delayed transition.
 */
package com.quaderel.app.ui.event.tag

import android.transition.TransitionManager
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.quaderel.app.extension.dpToPx

import app.navigation.directions.ViewIds

class LayoutHeightListener(
    private val view: View,
    private val activity: EventTagPickerActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var laidOut: Boolean = false

    override fun onGlobalLayout() {
        // Layout passes where the list is still zero high keep the listener registered, so it
        // tries again on the next pass.
        if (view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // laidOut stops this instance from applying the constraint a second time.
            if (!laidOut) {
                laidOut = true

                val constraintSet = ConstraintSet()
                constraintSet.clone(activity.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(ViewIds.tagPickerRootLayout))
                // For example, a 600px scroll range plus a 100px header gives 700px; if 400dp is
                // 800px, the container becomes 700px, and a longer list stays at 800px and
                // scrolls.
                constraintSet.constrainHeight(
                    activity.findViewById<LinearLayout>(ViewIds.tagPickerContainer).id,
                    Math.min(
                        400.dpToPx(), // max height
                        activity.findViewById<RecyclerView>(ViewIds.tagPickerRecyclerView)
                            .computeVerticalScrollRange() +
                                activity.findViewById<TextView>(ViewIds.tagPickerHeaderTextView).height
                    )
                )

                // The transition has to start before applyTo so the height change is animated
                // rather than jumping.
                TransitionManager.beginDelayedTransition(activity.findViewById(ViewIds.tagPickerRootLayout))
                constraintSet.applyTo(activity.findViewById(ViewIds.tagPickerRootLayout))
            }
        }
    }
}
