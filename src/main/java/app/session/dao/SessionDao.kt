/*
 * Room DAO that inserts session_attachment rows and streams one session's attachments. It also
 * flips is_favourite for a batch of session_with_full_data rows and lists an event's session ids.
 */
package app.session.dao

import androidx.room.Dao
import androidx.room.Query
import app.session.db.SessionAttachmentDB as SessionAttachment
import data.db.NewEntityInserter
import io.reactivex.Observable

@Dao
abstract class SessionDao : NewEntityInserter<SessionAttachment>() {
    @Query("SELECT * From session_attachment where sessionId =:id")
    abstract fun loadSessionsFlow(id: Int): Observable<List<SessionAttachment>>

    @Query("UPDATE session_with_full_data SET is_favourite = NOT is_favourite WHERE id IN (:ids)")
    abstract fun updateSessions(ids: List<Int>)

    @Query("SELECT id FROM session_with_full_data WHERE event_id = :id")
    abstract fun getSessionIds(id: Int): List<Int>
}
