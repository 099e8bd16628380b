package com.quaderel.domain.event.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * The few event fields a ticket or a notification shows: appId is the id of the app (event group)
 * the event belongs to, used in shared ticket links; startDate and endDate are the backend's date
 * strings, read in timeZone; ticketRequired tells whether entrance needs a ticket.
 */
data class EventDisplayDataDomainModel(
    val id: Int,
    val appId: Int,
    val name: String,
    val location: String,
    val startDate: String,
    val endDate: String,
    val logo: AttachmentDomainModel?,
    val timeZone: String,
    val ticketRequired: Boolean
) : Serializable
