/*
 * Names where people are drawn from; the only kind is an event component's attendees.
 */
package com.quaderel.domain.pelravan.model

import java.io.Serializable

sealed class PelraVanPersonSourceDomainModel : Serializable {

    data class Attendees(
        val eventId: Int,
        val componentId: Int
    ) : PelraVanPersonSourceDomainModel()
}
