/*
 * Animates a ChipGroup's layout height from startHeight down to endHeight, rewriting its layout
 * params and requesting layout on every frame.
 */
package com.quaderel.app.ui.widget.person.profile

import android.view.animation.Animation
import android.view.animation.Transformation
import com.google.android.material.chip.ChipGroup

class ChipCollapseAnimation(
    private val chipGroup: ChipGroup,
    private val endHeight: Int,
    private val startHeight: Int
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime == 1f) {
            chipGroup.layoutParams.height = endHeight
            chipGroup.requestLayout()
        } else {
            // Linear shrink truncated to whole pixels: 300 to 120 at t = 0.5 gives 300 - 90 = 210,
            // and the final frame sets endHeight exactly.
            chipGroup.layoutParams.height = startHeight - ((startHeight - endHeight) * interpolatedTime).toInt()
            chipGroup.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
