/*
 * Groups one batch of agenda data as separate lists of sessions, event days, speakers,
 * speaker-session joins, attachments and tickets, tied together by id fields.
 */
package app.session.db

import app.db.entity.SessionSpeakerJoinDB as SessionSpeakerJoin
import app.db.entity.SpeakerDB as SpeakerEntity
import app.event.entity.EventDayDB as EventDayEntity

data class AgendaSessionInsertModel(
    val sessions: List<SessionDB>,
    val eventDays: List<EventDayEntity>,
    val speakers: List<SpeakerEntity>,
    val speakerSessionJoin: List<SessionSpeakerJoin>,
    val attachments: List<SessionAttachmentDB>,
    val tickets: List<AgendaSessionTicketDB>
)
