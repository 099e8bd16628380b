/*
 * Holds an agenda tag's id, text value, hex string and owning event id.
 */
package com.quaderel.domain.agenda

import java.io.Serializable

data class AgendaTagDomainModel(
    val id: Int,
    val value: String,
    val hex: String,
    val eventId: Int
) : Serializable
