package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName as c_2

/**
 * One page of events together with the paging metadata that locates it.
 */
data class EventListResponse(
    @field:c_2("events")
    val events: List<EventResponse>,
    @field:c_2("meta")
    val meta: DashboardMetaResponse
)
