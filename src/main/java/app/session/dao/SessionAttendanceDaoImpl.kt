package app.session.dao

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.db.SessionAttendanceDB
import app.session.source.QuizTables
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the sessions_attendances table (RoomDB.speakerLocalSource()): the "my schedule"
 * changes (insert or delete of an agenda session) waiting to be sent, one per session.
 */
class SessionAttendanceDaoImpl(private val database: RoomDatabase) : SpeakerLocalSource {

    private val table = "sessions_attendances"

    /** The pending changes of the event. */
    override fun loadSpeakers(eventId: Int): Single<List<SessionAttendanceDB>> =
        RxRoom.createSingle(Callable<List<SessionAttendanceDB>> {
            QuizTables.queryList(database, "SELECT * FROM $table WHERE eventId = ?", arrayOf(eventId)) { cursor ->
                val userId = cursor.getColumnIndexOrThrow("userId")
                SessionAttendanceDB(
                    agendaSessionId = cursor.getInt(cursor.getColumnIndexOrThrow("agendaSessionId")),
                    actionType = cursor.getString(cursor.getColumnIndexOrThrow("actionType")),
                    eventId = cursor.getInt(cursor.getColumnIndexOrThrow("eventId")),
                    updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")),
                    userId = if (cursor.isNull(userId)) null else cursor.getString(userId)
                )
            }
        })

    /** Stores the changes; a newer change of the same session replaces the older one. */
    override fun saveSpeakers(speakers: List<SessionAttendanceDB>) {
        QuizTables.executeEach(
            database,
            "INSERT OR REPLACE INTO `$table` (`agendaSessionId`,`actionType`,`eventId`,`updatedAt`,`userId`) VALUES (?,?,?,?,?)",
            speakers
        ) { listOf(it.agendaSessionId, it.actionType, it.eventId, it.updatedAt, it.userId) }
    }

    /** Forgets every pending change made by the user [id]. */
    override fun findSpeakerCompletable(id: String): Completable =
        Completable.fromAction { QuizTables.execute(database, "DELETE FROM $table WHERE userId = ?", listOf(id)) }

    /** Forgets the event's pending changes. */
    override fun deleteSpeakers(eventId: Int) {
        QuizTables.execute(database, "DELETE FROM $table WHERE eventId = ?", listOf(eventId))
    }
}
