/*
 * Closed set of navigation requests from the exhibitor details screen: open the interactive map at
 * a location for a component, or start a video call between two user UUIDs.
 */
package com.quaderel.app.ui.event.bravano.details

import com.quaderel.domain.component.model.ComponentDomainModel
import interactive.map.InteractiveMapLocationDomainModel

sealed class ExhibitorDetailsNavigationEvent {
  data class NavigateToInteractiveMap(
    val component: ComponentDomainModel,
    val interactiveMapLocation: InteractiveMapLocationDomainModel
  ) : ExhibitorDetailsNavigationEvent()

  data class StartVideoCall(
    val fromUserUuid: String,
    val toUserUuid: String
  ) : ExhibitorDetailsNavigationEvent()
}
