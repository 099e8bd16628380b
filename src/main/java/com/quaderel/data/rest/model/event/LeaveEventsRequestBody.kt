/*
 * Gson writes this as a JSON object whose event_ids key holds the list.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class LeaveEventsRequestBody(
    @SerializedName("event_ids")
    val eventIds: List<Int>
)
