/*
 * Room DAO over session_speaker_join rows. It inherits inserts from NewEntityInserter and deletes
 * rows either by speaker id or by session id.
 */
package app.session.dao

import androidx.room.Dao
import androidx.room.Query
import app.db.entity.SessionSpeakerJoinDB
import data.db.NewEntityInserter

@Dao
abstract class AttachmentDao : NewEntityInserter<SessionSpeakerJoinDB>() {

    @Query("DELETE FROM session_speaker_join WHERE speakerId = :id")
    abstract fun deleteAttachment(id: Int)

    @Query("DELETE FROM session_speaker_join WHERE sessionId = :id")
    abstract fun deleteBySession(id: Int)
}
