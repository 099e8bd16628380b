/*
 * A two-case sealed type, Pending or Accepted, that carries a ComponentDomainModel. Because it is
 * Serializable, either case can be stored in a Bundle.
 */
package com.quaderel.app.ui.event.pelravan

import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

sealed class PelraVanFragmentType(
    open val component: ComponentDomainModel
) : Serializable {

    data class Pending(override val component: ComponentDomainModel) : PelraVanFragmentType(component)

    data class Accepted(override val component: ComponentDomainModel) : PelraVanFragmentType(component)

}
