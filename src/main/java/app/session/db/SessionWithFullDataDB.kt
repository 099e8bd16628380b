/*
 * Bundles one session with its event day and ticket list, plus its MySession and SessionAttendance
 * records, either of which may be null.
 */
package app.session.db

import app.db.SessionAttendanceDB as SessionAttendance
import app.event.entity.EventDayDB as EventDayEntity
import app.session.db.SessionDB as Session
import app.session.db.AgendaSessionTicketDB as AgendaSessionTicket
import app.session.db.MySessionDB as MySession

data class SessionWithFullDataDB(
    val session: Session,

    val eventDay: EventDayEntity,

    val tickets: List<AgendaSessionTicket>,

    val mySession: MySession?,

    val sessionAttendance: SessionAttendance?
)
