package com.quaderel.data.rest.model.event

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Event summary; dates and timezone stay as server strings, and the logo or ticket-entry flag may
 * be absent.
 */
data class EventDisplayDataResponse(
    @field:c_2("id")
    val id: Int,
    @field:c_2("app_id")
    val appId: Int,
    @field:c_2("title")
    val title: String,
    @field:c_2("place_address")
    val placeAddress: String,
    @field:c_2("start_date")
    val startDate: String,
    @field:c_2("end_date")
    val endDate: String,
    @field:c_2("logo")
    val logoAttachment: AttachmentResponse?,
    @field:c_2("timezone")
    val timezone: String,
    @field:c_2("entrance_with_tickets")
    val entranceWithTicket: Boolean?
)
