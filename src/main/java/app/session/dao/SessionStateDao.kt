/*
 * Room DAO over session discussion posts and per-session state flags. Two queries return paging
 * DataSource factories of posts with their users, limited to live sessions of one event. The
 * update methods set the active flag, optionally together with a count, and set or clear the
 * favourite flag by session id.
 */
package app.session.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.session.db.AlreNorPostDB as AlreNorPost
import app.session.db.AlreNorPostWithUserDB as AlreNorPostWithUser
import data.db.NewEntityInserter

@Dao
abstract class SessionStateDao : NewEntityInserter<AlreNorPost>() {

    /**
     * Joins posts to their session row, so each result carries the session columns as well.
     * loadSessionsPaged filters through a subquery only.
     */
    @Transaction
    @Query("SELECT * FROM session_discussion_post_with_user INNER JOIN session_with_full_data ON session_discussion_post_with_user.source_id = session_with_full_data.id WHERE session_discussion_post_with_user.source_id IN (SELECT id FROM session_with_full_data WHERE event_data_id = :id) and is_live=1")
    abstract fun loadSessionsFlow(id: Int): DataSource.Factory<Int, AlreNorPostWithUser>

    @Transaction
    @Query("SELECT * FROM session_discussion_post_with_user where source_id in (SELECT id FROM SESSION_WITH_FULL_DATA WHERE (event_data_id  = :id) and is_live=1)")
    abstract fun loadSessionsPaged(id: Int): DataSource.Factory<Int, AlreNorPostWithUser>

    @Query("UPDATE session_state SET is_active = :state WHERE session_id = :id")
    abstract fun setSessionState(id: Int, state: Boolean)

    @Transaction
    @Query(
        "UPDATE session_state SET is_active = :state, count = :count WHERE session_id = :id"
    )
    abstract fun setSessionStateWithCount(id: Int, state: Boolean, count: Int)

    /**
     * Writes a fixed 1 here and 0 in unmarkFavourite rather than toggling, so repeating a call
     * leaves the same value.
     */
    @Query("UPDATE session_state SET is_favourite = 1 WHERE session_id = :id")
    abstract fun markFavourite(id: Int)

    @Query("UPDATE session_state SET is_favourite = 0 WHERE session_id = :id")
    abstract fun unmarkFavourite(id: Int)
}
