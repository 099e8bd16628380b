package app.session.db

import app.db.SessionAttendanceDB as SessionAttendance
import app.event.entity.EventDayDB as EventDayEntity

/**
 * Groups a session with its event day and tickets; mySession and sessionAttendance are null when
 * no such row exists.
 */
data class SessionWithFullDataDB(
    val session: Session,

    val eventDay: EventDayEntity,

    val tickets: List<AgendaSessionTicket>,

    val mySession: MySession?,

    val sessionAttendance: SessionAttendance?
)
