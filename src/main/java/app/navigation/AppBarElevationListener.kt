/*
 * Listens to an AppBarLayout's scroll offset and sets the elevation of the bar given to the
 * constructor, which grows linearly to one elevation step as the bar collapses and resets to zero
 * when expanded. The scroll range comes from the bar passed to the callback, but the height comes
 * from the stored bar.
 */
package app.navigation

import com.google.android.material.appbar.AppBarLayout
import com.quaderel.app.extension.dpToPx
import kotlin.math.abs

class AppBarElevationListener(
    private val appBarLayout: AppBarLayout
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Maximum elevation, in the pixels dpToPx returns for 4.
     */
    private val elevationStep = dpToPx(4.0f)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val absoluteOffset = abs(offset)

        if (absoluteOffset > 0) {
            // Scales the elevation by the remaining scroll range relative to the observed bar's height
            val elevation = (1 - (appBarLayout.totalScrollRange - absoluteOffset).toFloat() / this.appBarLayout.height) * elevationStep

            // A remaining range larger than the height yields a negative value, which is skipped
            // and leaves the last elevation in place.
            if (elevation >= 0) {
                this.appBarLayout.elevation = elevation
            }
        } else {
            // Offset zero is the fully expanded state, so the elevation is cleared.
            this.appBarLayout.elevation = 0.0f
        }
    }
}
