/*
 * Keeps the session_attachments rows in step with the server using raw SQL on the Room database.
 * loadSessionsFlow runs one session's query again whenever the table changes. getSessionIds lists
 * every stored attachment id of an event by joining to sessions, and updateSessions deletes the
 * ids it is given. Writes take two steps: getEntityIds inserts each row that is not yet stored,
 * inside one transaction, and insertAll then updates rows by id. New rows therefore come from the
 * first step and changes to stored rows from the second.
 */
package app.session.dao

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.session.db.SessionAttachmentDB
import app.session.source.QuizTables
import io.reactivex.Observable
import java.util.concurrent.Callable

/**
 * Room access to the session_attachments table (RoomDB.sessionRoomDao()): the files attached to
 * agenda sessions. Writes follow the generated DAOs' upsert contract: getEntityId/getEntityIds insert
 * a row unless its id is stored (returning -1 for a stored one), insert/insertAll update stored rows.
 */
class SessionAttachmentDaoImpl(private val database: RoomDatabase) : SessionDao() {

    private val table = "session_attachments"

    /** The attachments of one agenda session; emits again whenever the table changes. */
    override fun loadSessionsFlow(id: Int): Observable<List<SessionAttachmentDB>> =
        RxRoom.createObservable(database, false, arrayOf(table), Callable<List<SessionAttachmentDB>> {
            QuizTables.queryList(database, "SELECT * FROM $table WHERE agendaSessionId = ?", arrayOf(id)) { cursor ->
                val contentTypeColumn = cursor.getColumnIndexOrThrow("contentType")
                // contentType and size are nullable; reading them only after isNull keeps them
                // null instead of a default such as 0.0.
                val sizeColumn = cursor.getColumnIndexOrThrow("size")
                SessionAttachmentDB(
                    id = cursor.getInt(cursor.getColumnIndexOrThrow("session_attachment_id")),
                    agendaSessionId = cursor.getInt(cursor.getColumnIndexOrThrow("agendaSessionId")),
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    fileUrl = cursor.getString(cursor.getColumnIndexOrThrow("fileUrl")),
                    contentType = if (cursor.isNull(contentTypeColumn)) null else cursor.getString(contentTypeColumn),
                    size = if (cursor.isNull(sizeColumn)) null else cursor.getDouble(sizeColumn)
                )
            }
        })

    /** Removes the attachments with the given ids (files the server no longer lists). */
    override fun updateSessions(ids: List<Int>) {
        // With no ids there is nothing to delete, and returning early avoids a statement with an
        // empty IN list.
        if (ids.isEmpty()) return
        // The IN list gets one slot per id, and the ids are bound to those slots in list order.
        QuizTables.execute(database, "DELETE FROM $table WHERE session_attachment_id IN (${QuizTables.placeholders(ids.size)})", ids)
    }

    /** Ids of the stored attachments of every agenda session of the event. */
    override fun getSessionIds(id: Int): List<Int> =
        QuizTables.queryInts(
            database,
            "SELECT a.session_attachment_id FROM $table a INNER JOIN sessions s ON a.agendaSessionId = s.session_id WHERE s.eventId = ?",
            arrayOf(id)
        )

    override fun insert(entity: SessionAttachmentDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<SessionAttachmentDB>) {
        // This is an update only, so an id that is not stored changes nothing here; a new
        // attachment must first be inserted through getEntityIds.
        QuizTables.executeEach(
            database,
            "UPDATE `$table` SET `agendaSessionId` = ?, `name` = ?, `fileUrl` = ?, `contentType` = ?, `size` = ? WHERE `session_attachment_id` = ?",
            entityList
        ) { listOf(it.agendaSessionId, it.name, it.fileUrl, it.contentType, it.size, it.id) }
    }

    override fun getEntityId(entity: SessionAttachmentDB): Long = getEntityIds(listOf(entity)).first()

    override fun getEntityIds(entityList: List<SessionAttachmentDB>): List<Long> {
        // Empty input returns an empty list without opening a transaction.
        if (entityList.isEmpty()) return emptyList()
        val ids = ArrayList<Long>(entityList.size)
        // All inserts of the batch run in one transaction, so they are committed together, and the
        // compiled statement is reused for each row.
        database.runInTransaction {
            // INSERT OR IGNORE leaves a stored row as it is. For such a row executeInsert returns
            // -1, and for a new row it returns the new row id.
            val statement = database.compileStatement(
                "INSERT OR IGNORE INTO `$table` (`session_attachment_id`,`agendaSessionId`,`name`,`fileUrl`,`contentType`,`size`) VALUES (?,?,?,?,?,?)"
            )
            entityList.forEach {
                // The statement is reused, so the previous row's values are cleared before this
                // row is bound.
                statement.clearBindings()
                statement.bindLong(1, it.id.toLong())
                statement.bindLong(2, it.agendaSessionId.toLong())
                statement.bindString(3, it.name)
                statement.bindString(4, it.fileUrl)
                // Null values are bound as NULL explicitly, so a row never inherits a value from
                // the row before it.
                it.contentType?.let { type -> statement.bindString(5, type) } ?: statement.bindNull(5)
                it.size?.let { size -> statement.bindDouble(6, size) } ?: statement.bindNull(6)
                // Example: for attachments 5 and 9, where only 5 is stored, ids becomes [-1, new
                // row id for 9] and only 9 is written.
                ids.add(statement.executeInsert())
            }
        }
        return ids
    }
}
