/*
 * Room DAO for inbox messages. It pages a thread's messages, changes one message's state, and
 * deletes messages by entity or by id. updateMessages combines insert and update into an upsert:
 * it inserts first, then rewrites only the rows that the insert skipped.
 */
package app.inbox

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.quaderel.domain.inbox.InboxMessageState
import app.inbox.db.InboxMessageDB
import app.inbox.db.InboxMessageWithUserDB
import androidx.paging.DataSource

@Dao
interface InboxMessageDao {
    /**
     * Rows come highest id first. The returned factory lets a paged list load the thread in chunks
     * instead of all at once.
     */
    @Transaction
    @Query("SELECT * FROM InboxMessageDB WHERE threadId = :threadId ORDER BY id DESC")
    fun getMessagesPage(threadId: Int): DataSource.Factory<Int, InboxMessageWithUserDB>

    @Query("UPDATE InboxMessageDB SET state = :state WHERE id = :messageId")
    fun updateState(messageId: Int, state: InboxMessageState)

    @Delete
    fun deleteMessages(messages: List<InboxMessageDB>)

    /** Rewrites stored messages with these values (matched by id), as the server sent them again. */
    @Update
    fun refreshMessages(messages: List<InboxMessageDB>)

    @Query("DELETE FROM InboxMessageDB WHERE id = :messageId")
    fun deleteMessage(messageId: Int)

    /**
     * With IGNORE, a row whose primary key already exists is left untouched and yields -1 at its
     * position in the returned list. updateMessages depends on this.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMessages(messages: List<InboxMessageDB>): List<Long>

    // Rows whose insert was ignored come back with id -1
    fun updateMessages(inboxMessages: List<InboxMessageDB>) {
        val idResults = insertMessages(inboxMessages)
        // Example: inserting [a, b, c] where b's id is already stored returns [x, -1, z], so only
        // b is collected and rewritten.
        val failedInserts = idResults.mapIndexedNotNull { index, id ->
            if (id == -1L) inboxMessages[index] else null
        }
        if (failedInserts.isNotEmpty()) {
            refreshMessages(failedInserts)
        }
    }
}
