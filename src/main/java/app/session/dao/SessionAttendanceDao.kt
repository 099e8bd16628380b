/*
 * Room DAO for the my_sessions table, whose rows hold session ids and are joined with
 * session_with_full_data for reads. The reads pick sessions whose ids appear as agendaSessionId in
 * session_attendances, returned once as a Single, continuously as an Observable, or as a LiveData
 * count. The writes replace an event's rows or apply a batch of insert and delete actions, each
 * inside one transaction.
 */
package app.session.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.session.db.MySessionDB as MySession
import app.session.db.SessionDB as Session
import app.session.db.SessionWithFullDataDB as SessionWithFullData
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single
import session.attendance.SessionAttendanceDomainModel

@Dao
abstract class SessionAttendanceDao : NewEntityInserter<MySession>() {

    /**
     * Filters session_attendances by its id column and keeps sessions whether live or not.
     * loadSessionsFlow instead filters by event_id and keeps only rows with is_live = 1.
     */
    @Transaction
    @Query("SELECT * FROM my_sessions INNER JOIN session_with_full_data ON session_with_full_data.id = my_sessions.id WHERE my_sessions.id IN (SELECT agendaSessionId FROM session_attendances WHERE id = :id)")
    abstract fun loadSessions(id: Int): Single<List<SessionWithFullData>>

    @Transaction
    @Query("SELECT * FROM my_sessions INNER JOIN session_with_full_data ON session_with_full_data.id = my_sessions.id WHERE my_sessions.id IN (SELECT agendaSessionId FROM session_attendances WHERE event_id = :id) AND is_live = 1")
    abstract fun loadSessionsFlow(id: Int): Observable<List<SessionWithFullData>>

    /**
     * Joins on session_with_full_data.id, like the two queries above.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM my_sessions INNER JOIN session_with_full_data ON session_with_full_data.id = my_sessions.id WHERE my_sessions.id IN (SELECT agendaSessionId FROM session_attendances WHERE id = :id) and is_live=1")
    abstract fun observeCount(id: Int): LiveData<Int>

    @Query("DELETE FROM my_sessions WHERE id = :id")
    abstract fun deleteSession(id: Int)

    @Query("DELETE FROM my_sessions WHERE event_id = :id")
    abstract fun clearSessions(id: Int)

    @Query("SELECT id FROM my_sessions WHERE event_id = :id")
    abstract fun getSessionIds(id: Int): List<Int>

    @Transaction
    open fun replaceSessions(id: Int, sessions: List<Session>) {
        // Runs before the insert, in the same transaction, so rows from the old set that are
        // absent from sessions do not remain; an empty sessions list only clears.
        clearSessions(id)
        insertNewEntities(sessions.map {
            MySession(it.id)
        })
    }

    @Transaction
    open fun applyAttendances(attendances: List<SessionAttendanceDomainModel>) {
        attendances.forEach {
            // Actions run in list order and only the exact strings insert and delete are handled;
            // others are skipped. For example, insert then delete of id 5 ends with no row for 5.
            when (it.actionType) {
                "insert" -> {
                    insertIfNew(MySession(it.agendaSessionId))
                }
                "delete" -> {
                    deleteSession(it.agendaSessionId)
                }
            }
        }
    }
}
