/*
 * Carries the events returned by an event search together with their meta block, parsed from JSON.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class SearchEventsResponse(
    @field:SerializedName("events")
    val events: List<EventResponse>,
    @field:SerializedName("meta")
    val meta: DashboardMetaResponse,
)
