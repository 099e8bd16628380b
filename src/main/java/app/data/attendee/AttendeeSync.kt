/*
 * Stores and reads the links between users and three kinds of parent record, kept as
 * SessionUserJoin, ComponentUserJoin and EventUserJoin rows, with abstract insert, observe and
 * delete operations for each link type. The open save methods turn a list of UserRecord into join
 * rows by pairing each user's id with the given parent id. They pass the whole list to the
 * matching abstract insert in one call, so how conflicts are handled is up to the implementation.
 */
package app.data.attendee

import app.db.ComponentUserJoinDB as ComponentUserJoin
import app.db.EventUserJoinDB as EventUserJoin
import app.session.db.SessionUserJoinDB as SessionUserJoin
import app.tags.model.UserRecord
import io.reactivex.Observable

abstract class AttendeeSync {
    abstract fun insertAttendees(sessionAttendees: List<SessionUserJoin>)
    abstract fun insertAttendeeTickets(ticketAttendees: List<ComponentUserJoin>)
    abstract fun insertAttendeeSessions(placeActiveAttendees: List<EventUserJoin>)
    abstract fun observeAttendees(sessionId: Int): Observable<List<UserRecord>>
    abstract fun observeAttendeeTickets(componentId: Int): Observable<List<UserRecord>>
    abstract fun observeAttendeeSessions(eventId: Int): Observable<List<UserRecord>>
    abstract fun deleteAttendees(sessionId: Int)
    abstract fun deleteAttendeeTickets(componentId: Int)
    abstract fun deleteAttendeeSessions(eventId: Int)

    /**
     * Builds one join row per list entry, in list order. An empty list still calls
     * insertAttendees, with an empty list, and a user listed twice yields two identical rows.
     */
    open fun saveAttendees(
        sessionId: Int,
        attendeeList: List<UserRecord>
    ) = insertAttendees(
        sessionAttendees = attendeeList.map { user ->
            SessionUserJoin(
                userId = user.id,
                sessionId = sessionId
            )
        }
    )

    open fun saveAttendeeTickets(
        componentId: Int,
        attendeeList: List<UserRecord>
    ) = insertAttendeeTickets(
        ticketAttendees = attendeeList.map { user ->
            ComponentUserJoin(
                userId = user.id,
                componentId = componentId
            )
        }
    )

    open fun saveAttendeeSessions(
        eventId: Int,
        attendeeList: List<UserRecord>
    ) = insertAttendeeSessions(
        placeActiveAttendees = attendeeList.map { user ->
            EventUserJoin(
                userId = user.id,
                eventId = eventId
            )
        }
    )
}
