/*
 * Lists the outcomes a map interaction can produce: show the exhibitor at a map location, open
 * exhibitor details with component and location id, or do nothing.
 */
package com.quaderel.app.ui.event.interactivemap

import com.quaderel.domain.component.model.ComponentDomainModel
import interactive.map.InteractiveMapLocationDomainModel

sealed class InteractiveMapEvent {

    data class ShowExhibitorFromLocation(
        val location: InteractiveMapLocationDomainModel
    ) : InteractiveMapEvent()

    data class NavigateToExhibitorDetails(
        val exhibitorId: Int,
        val component: ComponentDomainModel,
        val interactiveMapLocationId: Int
    ) : InteractiveMapEvent()

    object NoAction : InteractiveMapEvent()
}
