/*
 * Builds SessionAttendanceDomainModel records for syncing. The first argument names the operation,
 * either "insert" or "delete", and is followed by the agenda session id and the timestamp.
 */
package app.sync

import session.attendance.SessionAttendanceDomainModel

object SyncOperationFactory {
    fun insert(agendaSessionId: Int, timestamp: String) =
        SessionAttendanceDomainModel(
            "insert",
            agendaSessionId,
            timestamp
        )

    fun delete(agendaSessionId: Int, timestamp: String) =
        SessionAttendanceDomainModel(
            "delete",
            agendaSessionId,
            timestamp
        )
}
