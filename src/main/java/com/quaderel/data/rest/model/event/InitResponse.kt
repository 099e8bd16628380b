package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName as c_2

/**
 * Top-level init payload carrying a title, an id and the full list of events.
 */
data class InitResponse(
    @c_2("title")
    val title: String,
    @c_2("id")
    val id: Int,
    @c_2("events")
    val events: List<EventResponse>
)
