/*
 * Animates a ChipGroup's height from startDimension up to the full tags height that
 * PersonProfileLayout records, changing layout params and requesting layout each frame.
 */
package com.quaderel.app.ui.widget.person.profile

import android.view.animation.Animation
import android.view.animation.Transformation
import com.google.android.material.chip.ChipGroup

class ChipExpandAnimation(
    private val chipGroup: ChipGroup,
    private val layout: PersonProfileLayout,
    private val startDimension: Int
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime == 1f) {
            chipGroup.layoutParams.height = layout.tagsHeight
        } else {
            // tagsHeight is read on every frame, so it must already be measured; 120 to 300 at t =
            // 0.25 gives 120 + 45 = 165.
            chipGroup.layoutParams.height = startDimension + ((layout.tagsHeight - startDimension) * interpolatedTime).toInt()
        }

        chipGroup.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
