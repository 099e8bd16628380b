/*
 * Pages a thread's messages out of SQLite and writes message rows back. getMessagesPage hands
 * Paging a factory whose data sources run a join of messages and users one page at a time. Each
 * joined row becomes a message and its author through readMessage and readUser. Most writers run
 * plain SQL through QuizTables.execute. insertMessages instead reuses one compiled INSERT OR
 * IGNORE statement for the whole batch, and it and refreshMessages wrap their loops in a
 * transaction, while the other writers each run a single statement.
 */
package app.inbox

import android.database.Cursor
import androidx.paging.DataSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import app.attachment.AttachmentDB
import app.inbox.db.InboxMessageDB
import app.inbox.db.InboxMessageWithUserDB
import app.session.source.QuizTables
import app.tags.model.UserRecord
import app.valrodor.convert.TypeConverters
import com.quaderel.domain.inbox.InboxMessageState

/**
 * Room access to the inbox_messages table (RoomDB.inboxMessageDao()); messages are read together
 * with their author from the users table.
 */
class InboxMessageDaoImpl(private val database: RoomDatabase) : InboxMessageDao {

    /**
     * Turns the stored state code and the tags JSON back into model values when rows are read.
     */
    private val converters = TypeConverters()

    /** The thread's messages, newest first, paged; the list is invalidated when messages or users change. */
    override fun getMessagesPage(threadId: Int): DataSource.Factory<Int, InboxMessageWithUserDB> =
        object : DataSource.Factory<Int, InboxMessageWithUserDB>() {
            // Paging calls create() again after each invalidation, because an invalidated data
            // source can't load more, so the query is acquired and bound anew every time.
            override fun create(): DataSource<Int, InboxMessageWithUserDB> {
                // The second argument is the number of bound arguments: one, for the single ? that
                // bindLong fills at index 1 (indexes start at 1).
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM $MESSAGES m INNER JOIN users u ON m.userId = u.id WHERE m.threadId = ? ORDER BY m.message_id DESC",
                    1
                )
                // For thread 7 the rows are that thread's messages with their authors, highest
                // message_id first, so the newest message heads the first page.
                query.bindLong(1, threadId.toLong())
                // LimitOffsetDataSource adds LIMIT and OFFSET to the query for each page and
                // watches the two named tables; false means the count query and the page query are
                // not run in one transaction.
                return object : LimitOffsetDataSource<InboxMessageWithUserDB>(database, query, false, MESSAGES, "users") {
                    override fun convertRows(cursor: Cursor): List<InboxMessageWithUserDB> {
                        // The cursor holds only the rows of one page, so its count sizes the list
                        // exactly.
                        val rows = ArrayList<InboxMessageWithUserDB>(cursor.count)
                        while (cursor.moveToNext()) {
                            // Both readers read the same joined row by column name. This works
                            // only while the two tables don't share the names they read: messages
                            // use message_id and userId, users use id.
                            rows.add(InboxMessageWithUserDB(readMessage(cursor), readUser(cursor)))
                        }
                        return rows
                    }
                }
            }
        }

    override fun updateState(messageId: Int, state: InboxMessageState) {
        // Arguments bind in placeholder order, the state's code first and the id second; an id
        // that isn't stored matches no row.
        QuizTables.execute(database, "UPDATE $MESSAGES SET state = ? WHERE message_id = ?", listOf(state.code, messageId))
    }

    override fun deleteMessages(messages: List<InboxMessageDB>) {
        // An empty list runs no statement at all.
        if (messages.isEmpty()) return
        // The IN list is sized to the message count and filled with the ids in list order; for ids
        // 4, 9 and 12 the statement deletes those three rows and leaves the rest.
        QuizTables.execute(
            database,
            "DELETE FROM $MESSAGES WHERE message_id IN (${QuizTables.placeholders(messages.size)})",
            messages.map { it.id }
        )
    }

    override fun refreshMessages(messages: List<InboxMessageDB>) {
        // The transaction commits every update together, or none of them if one throws, so a
        // failure can't leave the batch half refreshed.
        database.runInTransaction {
            // Each update is keyed on message_id, so a message not yet stored is not added; the
            // values follow the SET columns in order, with the id last for the WHERE.
            messages.forEach { message ->
                QuizTables.execute(
                    database,
                    "UPDATE $MESSAGES SET message = ?, tempId = ?, createdAt = ?, updatedAt = ?, threadId = ?, userId = ?, state = ? WHERE message_id = ?",
                    listOf(message.message, message.tempId, message.createdAt, message.updatedAt, message.threadId, message.userId, message.state.code, message.id)
                )
            }
        }
    }

    override fun deleteMessage(messageId: Int) {
        QuizTables.execute(database, "DELETE FROM $MESSAGES WHERE message_id = ?", listOf(messageId))
    }

    /** Inserts each message unless one with its id is stored; the result holds the row id, or -1 for a skipped one. */
    override fun insertMessages(messages: List<InboxMessageDB>): List<Long> {
        // Holds one id per input message, in input order, so callers can pair results with
        // messages by index.
        val ids = ArrayList<Long>(messages.size)
        database.runInTransaction {
            // The statement is compiled once inside the transaction and rebound for each message.
            val statement = database.compileStatement(
                "INSERT OR IGNORE INTO `$MESSAGES` (`message_id`,`message`,`tempId`,`createdAt`,`updatedAt`,`threadId`,`userId`,`state`) " +
                    "VALUES (?,?,?,?,?,?,?,?)"
            )
            messages.forEach { message ->
                statement.clearBindings()
                statement.bindLong(1, message.id.toLong())
                statement.bindString(2, message.message)
                // A null tempId is bound as SQL NULL, since bindString does not accept null.
                message.tempId?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
                statement.bindString(4, message.createdAt)
                statement.bindString(5, message.updatedAt)
                statement.bindLong(6, message.threadId.toLong())
                statement.bindString(7, message.userId)
                // The state is stored as its integer code; readMessage turns it back with
                // converters.inboxMessageStateFromCode.
                statement.bindLong(8, message.state.code.toLong())
                ids.add(statement.executeInsert())
            }
        }
        return ids
    }

    /**
     * Reads the message columns of the cursor's current row. getColumnIndexOrThrow throws
     * IllegalArgumentException if the query lacks a column, and tempId is checked with isNull so a
     * NULL comes back as null.
     */
    private fun readMessage(cursor: Cursor): InboxMessageDB {
        val tempId = cursor.getColumnIndexOrThrow("tempId")
        return InboxMessageDB(
            id = cursor.getInt(cursor.getColumnIndexOrThrow("message_id")),
            message = cursor.getString(cursor.getColumnIndexOrThrow("message")),
            tempId = if (cursor.isNull(tempId)) null else cursor.getString(tempId),
            createdAt = cursor.getString(cursor.getColumnIndexOrThrow("createdAt")),
            updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")),
            threadId = cursor.getInt(cursor.getColumnIndexOrThrow("threadId")),
            userId = cursor.getString(cursor.getColumnIndexOrThrow("userId")),
            state = converters.inboxMessageStateFromCode(cursor.getInt(cursor.getColumnIndexOrThrow("state")))
        )
    }

    /**
     * Builds the author from the same row. position and company may be null through stringOrNull,
     * tags come from the JSON text in the tags column, and the avatar exists only when
     * attachment_id is not NULL.
     */
    private fun readUser(cursor: Cursor): UserRecord {
        fun stringOrNull(column: String) = cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        // A user row with NULL attachment_id gets no avatar, and its other attachment_ columns are
        // not read; otherwise all attachment columns are read as present.
        val attachmentId = cursor.getColumnIndexOrThrow("attachment_id")
        return UserRecord(
            id = cursor.getString(cursor.getColumnIndexOrThrow("id")),
            firstName = cursor.getString(cursor.getColumnIndexOrThrow("firstName")),
            lastName = cursor.getString(cursor.getColumnIndexOrThrow("lastName")),
            qrCode = cursor.getString(cursor.getColumnIndexOrThrow("qrCode")),
            position = stringOrNull("position"),
            company = stringOrNull("company"),
            tags = converters.jsonToUserTagList(cursor.getString(cursor.getColumnIndexOrThrow("tags"))),
            avatarAttachment = if (cursor.isNull(attachmentId)) null else AttachmentDB(
                id = cursor.getInt(attachmentId),
                fileUrl = cursor.getString(cursor.getColumnIndexOrThrow("attachment_fileUrl")),
                thumbnail200Url = cursor.getString(cursor.getColumnIndexOrThrow("attachment_thumbnail200Url")),
                thumbnail750Url = cursor.getString(cursor.getColumnIndexOrThrow("attachment_thumbnail750Url")),
                contentType = cursor.getString(cursor.getColumnIndexOrThrow("attachment_contentType")),
                height = cursor.getInt(cursor.getColumnIndexOrThrow("attachment_height")),
                width = cursor.getInt(cursor.getColumnIndexOrThrow("attachment_width")),
                size = cursor.getDouble(cursor.getColumnIndexOrThrow("attachment_size"))
            )
        )
    }

    private companion object {
        /**
         * One name serves every statement here and the tables the paged source watches.
         */
        const val MESSAGES = "inbox_messages"
    }
}
