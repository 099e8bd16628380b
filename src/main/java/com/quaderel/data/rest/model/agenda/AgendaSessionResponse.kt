package com.quaderel.data.rest.model.agenda

import com.quaderel.data.rest.model.tickets.AgendaSessionTicketResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each property binds to the JSON key named in its c_2 annotation, so a property can be renamed
 * but its key must stay as the server sends it. Property names differ from keys in places, for
 * example event_component_id maps to agendaComponentId and ratings_visible to agendaRatingOn. Only
 * the nullable fields tolerate a missing or null value; the lists, pathTag and day are non-null.
 */
data class AgendaSessionResponse(
    @c_2("id") val id: Int,
    @c_2("event_component_id") val agendaComponentId: Int,
    @c_2("event_id") val eventId: Int,
    @c_2("name") val name: String?,
    @c_2("description") val description: String?,
    @c_2("order") val order: Int,
    @c_2("time_start") val timeStart: String,
    @c_2("time_end") val timeEnd: String,
    @c_2("registration") val registration: Boolean?,
    @c_2("registration_limit") val registrationLimit: Int?,
    @c_2("nfc") val nfc: Boolean,
    @c_2("agenda_discussion_on") val agendaDiscussionOn: Boolean,
    @c_2("qr_code") val qrCode: String?,
    @c_2("agenda_session_tickets") val sessionTickets: List<AgendaSessionTicketResponse>,
    @c_2("session_attachments") val sessionAttachments: List<AgendaSessionAttachmentResponse>,
    @c_2("agenda_session_external_links") val sessionExternalLinks: List<AgendaSessionExternalLinkResponse>,
    @c_2("tag_agenda_path") val pathTag: AgendaTagResponse,
    @c_2("tag_agenda_place") val placeTag: AgendaTagResponse?,
    @c_2("agenda_session_day") val day: AgendaSessionDayResponse,
    @c_2("speakers") val speakers: List<SpeakerSummaryResponse>,
    @c_2("ratings_visible") val agendaRatingOn: Boolean,
    @c_2("video_call_url") val videoCallUrl: String?
)
