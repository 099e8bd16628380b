package app.session.db

import app.db.entity.SessionSpeakerJoin
import app.db.entity.SpeakerEntity
import app.event.entity.EventDayEntity

/**
 * Bundle of rows for one insert; joins and tickets refer to sessions by id.
 */
internal data class AgendaSessionInsertModel(
    val sessions: List<SessionDB>,
    val eventDays: List<EventDayEntity>,
    val speakers: List<SpeakerEntity>,
    val speakerSessionJoin: List<SessionSpeakerJoin>,
    val attachments: List<SessionAttachmentDB>,
    val tickets: List<AgendaSessionTicketDB>
)
