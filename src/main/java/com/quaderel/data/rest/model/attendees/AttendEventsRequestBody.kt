/*
 * Gson serializes this to a JSON body with the ids under "event_ids".
 */
package com.quaderel.data.rest.model.attendees

import com.google.gson.annotations.SerializedName

data class AttendEventsRequestBody(
    @SerializedName("event_ids")
    val eventIds: List<Int>
)
