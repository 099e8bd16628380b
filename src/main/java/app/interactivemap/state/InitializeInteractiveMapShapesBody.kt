/*
 * Groups the inputs for setting up interactive map shapes: locations, an optional background
 * image, the viewport size, an optional location to select, and display metrics.
 */
package app.interactivemap.state

import android.util.DisplayMetrics
import com.quaderel.domain.attachment.AttachmentDomainModel
import interactive.map.InteractiveMapLocationDomainModel

data class InitializeInteractiveMapShapesBody(
    val locations: List<InteractiveMapLocationDomainModel>,
    val backgroundImage: AttachmentDomainModel?,
    val viewPortWidth: Int,
    val viewPortHeight: Int,
    val locationIdToSelect: Int?,
    val displayMetrics: DisplayMetrics
)
