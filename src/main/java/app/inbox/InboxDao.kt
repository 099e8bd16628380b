package app.inbox

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Observable
import io.reactivex.Single
import app.inbox.db.InboxThreadDB
import app.inbox.db.InboxThreadWithUsersAndLastMessageDB
import androidx.paging.DataSource
import data.db.NewEntityInserter

@Dao
abstract class InboxDao : NewEntityInserter<InboxThreadDB>() {
    @Transaction
    @Query("SELECT t.* FROM InboxThreadDB t ORDER BY " +
            "CASE WHEN t.lastMessageAt IS NULL THEN 0 ELSE 1 END DESC, t.lastMessageAt DESC, t.id DESC")
    abstract fun getPagedMessagesSource(): DataSource.Factory<Int, InboxThreadWithUsersAndLastMessageDB>

    @Transaction
    @Query("SELECT t.* FROM InboxThreadDB t ORDER BY " +
            "CASE WHEN t.lastMessageAt IS NULL THEN 0 ELSE 1 END DESC, t.lastMessageAt DESC, t.id DESC LIMIT 50")
    /**
     * Returns at most the first 50 threads in the same order as the paged source; userId does not
     * appear in the query.
     */
    abstract fun getPagedMessages(userId: Int): Single<List<InboxThreadWithUsersAndLastMessageDB>>

    @Transaction
    @Query("SELECT t.* FROM InboxThreadDB t, InboxMessageDB m WHERE" +
            "(:query IS NULL OR " +
            "(m.title LIKE :query OR m.content LIKE :query AND m.threadId = t.id)) " +
            "ORDER BY m.createdAt LIMIT 50")
    abstract fun searchMessages(query: String): Single<List<InboxThreadWithUsersAndLastMessageDB>>

    /**
     * A thread counts as unread only when its last message is newer than the timestamp and the
     * last read time, and the current user did not send it.
     */
    @Query("SELECT COUNT(*) FROM InboxThreadDB t WHERE t.lastMessageAt > :timestamp AND t.lastReadMessageAt < t.lastMessageAt AND t.lastMessageUserId != :userId")
    abstract fun countUnreadSince(userId: Int, timestamp: Long): Int

    /**
     * Threads with a null lastMessageAt or lastReadMessageAt are never counted, since comparing
     * with null is not true.
     */
    @Query("SELECT COUNT(*) FROM InboxThreadDB t WHERE t.lastReadMessageAt < t.lastMessageAt")
    abstract fun getCount(): Observable<Int>
}
