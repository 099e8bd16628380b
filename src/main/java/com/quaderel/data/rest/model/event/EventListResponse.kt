/*
 * Gson model of one page of events, pairing the EventResponse list with its paging data.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class EventListResponse(
    @field:SerializedName("events")
    val events: List<EventResponse>,
    @field:SerializedName("meta")
    val meta: DashboardMetaResponse
)
