package app.session.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.session.db.MySessionDB
import app.session.db.SessionWithFullDataDB
import app.session.source.QuizTables
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

/**
 * Room access to the my_sessions table (RoomDB.sessionAttendanceDao()): the agenda sessions the
 * user put in "my schedule". The id parameters of the reads are the event id; each session is
 * read with its full data through the session DAO.
 */
class MySessionDao(private val database: RoomDatabase) : SessionAttendanceDao() {

    private val table = "my_sessions"

    private val sessions = SessionDaoImpl(database)

    private val idsOfEvent =
        "SELECT m.sessionId FROM $table m INNER JOIN sessions s ON m.sessionId = s.session_id WHERE s.eventId = ?"

    private fun readSessions(eventId: Int): List<SessionWithFullDataDB> =
        QuizTables.queryInts(database, idsOfEvent, arrayOf(eventId)).mapNotNull { sessions.getSpeaker(it) }

    /** The event's sessions in my schedule, by start time. */
    override fun loadSessions(id: Int): Single<List<SessionWithFullDataDB>> =
        RxRoom.createSingle(Callable<List<SessionWithFullDataDB>> {
            readSessions(id).sortedBy { it.session.timeStart }
        })

    /** The event's sessions in my schedule that have not ended yet; emits again when my schedule changes. */
    override fun loadSessionsFlow(id: Int): Observable<List<SessionWithFullDataDB>> =
        RxRoom.createObservable(database, false, arrayOf(table, "sessions"), Callable<List<SessionWithFullDataDB>> {
            val now = System.currentTimeMillis()
            readSessions(id).filter { it.session.timeEnd >= now }.sortedBy { it.session.timeStart }
        })

    /** How many sessions of the event are in my schedule, kept up to date while observed. */
    override fun observeCount(id: Int): LiveData<Int> = object : MutableLiveData<Int>() {
        private var subscription: Disposable? = null

        override fun onActive() {
            subscription = RxRoom.createObservable(database, false, arrayOf(table), Callable<Int> {
                QuizTables.queryInts(database, idsOfEvent, arrayOf(id)).size
            }).subscribe({ postValue(it) }, { postValue(0) })
        }

        override fun onInactive() {
            subscription?.dispose()
            subscription = null
        }
    }

    override fun deleteSession(id: Int) {
        QuizTables.execute(database, "DELETE FROM $table WHERE sessionId = ?", listOf(id))
    }

    /** Empties my schedule for the event. */
    override fun clearSessions(id: Int) {
        QuizTables.execute(
            database,
            "DELETE FROM $table WHERE sessionId IN (SELECT session_id FROM sessions WHERE eventId = ?)",
            listOf(id)
        )
    }

    override fun getSessionIds(id: Int): List<Int> = QuizTables.queryInts(database, idsOfEvent, arrayOf(id))

    override fun insert(entity: MySessionDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<MySessionDB>) {
        QuizTables.executeEach(database, "INSERT OR IGNORE INTO `$table` (`sessionId`) VALUES (?)", entityList) { listOf(it.sessionId) }
    }

    override fun getEntityId(entity: MySessionDB): Long = getEntityIds(listOf(entity)).first()

    override fun getEntityIds(entityList: List<MySessionDB>): List<Long> {
        if (entityList.isEmpty()) return emptyList()
        val stored = QuizTables.queryInts(
            database,
            "SELECT sessionId FROM $table WHERE sessionId IN (${QuizTables.placeholders(entityList.size)})",
            entityList.map { it.sessionId }.toTypedArray()
        ).toSet()
        return entityList.map { if (it.sessionId in stored) it.sessionId.toLong() else -1L }
    }
}
