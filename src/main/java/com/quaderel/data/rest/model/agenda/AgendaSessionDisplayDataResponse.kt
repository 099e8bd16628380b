/*
 * Session display data mapped by Gson, where the JSON keys event_component_id and tag_agenda_place
 * become agendaComponentId and placeTag.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionDisplayDataResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val agendaComponentId: Int,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("tag_agenda_place") val placeTag: AgendaTagResponse?
)
