/*
 * Defines a local store for chat threads, comments and channels. Subclasses supply the raw
 * operations: inserts, id lookups, queries and deletes. The base class adds insert-if-absent
 * saving on top of them. Each save method asks the matching lookup for the stored row id of every
 * item, and inserts only the items whose id came back as -1. Items that are already stored are
 * left as they are. Reads return RxJava Single or Observable values, or paging DataSource
 * factories, mostly keyed by channel id.
 */
package app.chat.local

import androidx.paging.DataSource
import app.feed.db.BralaVoChannelDB
import app.feed.db.BralaVoCommentDB
import app.feed.db.BralaVoCommentWithUserDB
import app.feed.db.BralaVoThreadDB
import app.feed.db.BralaVoThreadWithLastCommentAndUsers
import app.feed.db.BralaVoThreadWithUserAndCommentDB
import app.feed.db.BralaVoThreadWithUserDB
import io.reactivex.Observable
import io.reactivex.Single

abstract class ChatLocalDataSource {

    protected abstract fun insertThread(thread: BralaVoThreadDB)

    protected abstract fun insertThreads(threads: List<BralaVoThreadDB>)

    protected abstract fun insertComments(comments: List<BralaVoCommentDB>)

    protected abstract fun insertChannels(channels: List<BralaVoChannelDB>)

    protected abstract fun insertComment(comment: BralaVoCommentDB)

    /**
     * saveThreads pairs this result with its input by index, so it must return one id per thread,
     * in the same order, using -1 for a thread that is not stored. A shorter list leaves the
     * trailing threads unchecked, and a longer one indexes past the input.
     */
    protected abstract fun getThreadIdsOf(threads: List<BralaVoThreadDB>): List<Long>

    protected abstract fun getChannelIdsOf(channels: List<BralaVoChannelDB>): List<Long>

    /**
     * saveComments relies on the same positional contract: one id per comment, in input order,
     * with -1 meaning not stored.
     */
    abstract fun getCommentIdsOf(comments: List<BralaVoCommentDB>): List<Long>

    protected abstract fun getThreadId(thread: BralaVoThreadDB): Long

    protected abstract fun getCommentId(comment: BralaVoCommentDB): Long

    abstract fun getCommentIds(channelId: Int, page: Long, pageSize: Int): List<Int>

    abstract fun getThreadIds(channelId: Int, page: Long, pageSize: Int): List<Int>

    abstract fun getChannelIds(channelId: Int): List<Int>

    abstract fun getThreadsFlow(channelId: Int): Observable<BralaVoThreadWithUserDB?>

    abstract fun getThreadsPaged(channelId: Int): DataSource.Factory<Int, BralaVoThreadWithUserAndCommentDB>

    abstract fun getCommentsPaged(channelId: Int): DataSource.Factory<Int, BralaVoCommentWithUserDB>

    abstract fun getChannelWithComments(channelId: Int): Single<BralaVoCommentWithUserDB?>

    abstract fun getThread(threadId: Int): Single<BralaVoThreadWithUserDB?>

    abstract fun getChannelsFlow(channelId: Int): Single<List<BralaVoChannelDB>>

    abstract fun countUnreadComments(channelId: Int): Single<Int>

    abstract fun getChannelsFlowById(channelId: Int): Observable<List<BralaVoChannelDB>>

    abstract fun deleteThread(threadId: Int)

    abstract fun deleteComment(commentId: Int)

    abstract fun deleteChannel(channelId: Int)

    abstract fun deleteThreadsByIds(ids: List<Int>)

    abstract fun deleteCommentsByIds(ids: List<Int>)

    abstract fun deleteChannelsByIds(ids: List<Int>)

    abstract fun updateChannelState(channelId: Int, flag: Boolean, value: Int)

    abstract fun markChannelsRead(channelIds: List<Int>)

    abstract fun updateChannelName(name: String, eventId: Int, componentId: Int)

    /**
     * Inserts only the threads that are not stored yet, as one batch. For example, ids [5, -1, 9,
     * -1] insert the threads at positions 1 and 3. Rows already present are never updated.
     */
    open fun saveThreads(threads: List<BralaVoThreadDB>) {
        val ids = getThreadIdsOf(threads)
        val list = mutableListOf<BralaVoThreadDB>()

        for (i in ids.indices) {
            val id = ids[i]
            if (id == -1L) {
                list.add(threads[i])
            }
        }

        // An empty input, or one where every thread already exists, skips insertThreads entirely.
        if (list.isNotEmpty()) {
            insertThreads(list)
        }
    }

    /**
     * Follows the same filtering as saveThreads, using comment ids and one batch insert.
     */
    open fun saveComments(comments: List<BralaVoCommentDB>) {
        val ids = getCommentIdsOf(comments)
        val list = mutableListOf<BralaVoCommentDB>()

        for (i in ids.indices) {
            val id = ids[i]
            if (id == -1L) {
                list.add(comments[i])
            }
        }

        if (list.isNotEmpty()) {
            insertComments(list)
        }
    }

    /**
     * Follows the same filtering as saveThreads, using channel ids.
     */
    open fun saveChannels(channels: List<BralaVoChannelDB>) {
        val ids = getChannelIdsOf(channels)
        val list = mutableListOf<BralaVoChannelDB>()

        for (i in ids.indices) {
            val id = ids[i]
            if (id == -1L) {
                list.add(channels[i])
            }
        }

        if (list.isNotEmpty()) {
            insertChannels(list)
        }
    }

    /**
     * Single-item form of saveComments: a comment whose lookup returns any id other than -1 is
     * left unchanged.
     */
    open fun saveComment(comment: BralaVoCommentDB) {
        val id = getCommentId(comment)
        if (id == -1L) {
            insertComment(comment)
        }
    }

    /**
     * Single-item form of saveThreads, with the same -1 test.
     */
    open fun saveThread(thread: BralaVoThreadDB) {
        val id = getThreadId(thread)
        if (id == -1L) {
            insertThread(thread)
        }
    }

}
