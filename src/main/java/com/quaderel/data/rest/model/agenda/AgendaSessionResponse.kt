package com.quaderel.data.rest.model.agenda

import com.quaderel.data.rest.model.tickets.AgendaSessionTicketResponse
import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key named in its SerializedName annotation, so a property can be renamed
 * but its key must stay as the server sends it. Property names differ from keys in places, for
 * example event_component_id maps to agendaComponentId and ratings_visible to agendaRatingOn. Only
 * the nullable fields tolerate a missing or null value; the lists, pathTag and day are non-null.
 */
data class AgendaSessionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val agendaComponentId: Int,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("order") val order: Int,
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("registration") val registration: Boolean?,
    @SerializedName("registration_limit") val registrationLimit: Int?,
    @SerializedName("nfc") val nfc: Boolean,
    @SerializedName("agenda_discussion_on") val agendaDiscussionOn: Boolean,
    @SerializedName("qr_code") val qrCode: String?,
    @SerializedName("agenda_session_tickets") val sessionTickets: List<AgendaSessionTicketResponse>,
    @SerializedName("session_attachments") val sessionAttachments: List<AgendaSessionAttachmentResponse>,
    @SerializedName("agenda_session_external_links") val sessionExternalLinks: List<AgendaSessionExternalLinkResponse>,
    @SerializedName("tag_agenda_path") val pathTag: AgendaTagResponse,
    @SerializedName("tag_agenda_place") val placeTag: AgendaTagResponse?,
    @SerializedName("agenda_session_day") val day: AgendaSessionDayResponse,
    @SerializedName("speakers") val speakers: List<SpeakerSummaryResponse>,
    @SerializedName("ratings_visible") val agendaRatingOn: Boolean,
    @SerializedName("video_call_url") val videoCallUrl: String?
)
