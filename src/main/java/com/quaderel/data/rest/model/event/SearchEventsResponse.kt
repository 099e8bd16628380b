package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each entry in events is a full EventResponse, and meta is always present alongside the list.
 */
data class SearchEventsResponse(
    @field:c_2("events")
    val events: List<EventResponse>,
    @field:c_2("meta")
    val meta: DashboardMetaResponse,
)
