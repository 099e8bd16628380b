/*
 * Flat record of an event's display fields: dates as strings with a timezone, an optional logo,
 * and ticket-only entry.
 */
package app.event.entity

import app.attachment.AttachmentDB as AttachmentDb

data class EventDisplayDataDB(
    val id: Int,

    val appId: Int,

    val title: String,

    val placeAddress: String,

    val startDate: String,

    val endDate: String,

    val logoAttachment: AttachmentDb?,

    val timezone: String,

    val entranceWithTicket: Boolean,
)
