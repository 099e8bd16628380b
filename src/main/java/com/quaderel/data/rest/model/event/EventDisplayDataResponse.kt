/*
 * Gson model of the display data for one event; start and end dates and the timezone stay plain
 * strings with no parsing.
 */
package com.quaderel.data.rest.model.event

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName

/**
 * Only logo and entrance_with_tickets are declared nullable, so callers must handle a missing logo
 * attachment or ticket flag.
 */
data class EventDisplayDataResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("app_id")
    val appId: Int,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("place_address")
    val placeAddress: String,
    @field:SerializedName("start_date")
    val startDate: String,
    @field:SerializedName("end_date")
    val endDate: String,
    @field:SerializedName("logo")
    val logoAttachment: AttachmentResponse?,
    @field:SerializedName("timezone")
    val timezone: String,
    @field:SerializedName("entrance_with_tickets")
    val entranceWithTicket: Boolean?
)
