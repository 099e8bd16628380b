/*
 * Pairs a menu component with its event colors; the subtype marks whether the row is drawn as
 * selected, and MenuAdapter swaps subtypes to move the selection.
 */
package com.quaderel.app.menu

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

sealed class MenuItem(
    val component: ComponentDomainModel,
    val eventColors: EventColorsDomainModel
) {
    class Unselected(component: ComponentDomainModel, eventColors: EventColorsDomainModel) :
        MenuItem(component, eventColors)

    class Selected(component: ComponentDomainModel, eventColors: EventColorsDomainModel) :
        MenuItem(component, eventColors)
}
