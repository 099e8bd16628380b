/*
 * Room DAO that inserts agenda_session_ticket rows and deletes agenda_session_speaker rows by
 * entity_id. It also reads the speaker ids of one discussion and flips is_favourite for a batch of
 * speaker rows.
 */
package app.session.dao

import androidx.room.Dao
import androidx.room.Query
import app.session.db.AgendaSessionTicketDB as AgendaSessionTicket
import data.db.NewEntityInserter

@Dao
abstract class SessionSpeakerDao2 : NewEntityInserter<AgendaSessionTicket>() {
    @Query("DELETE FROM agenda_session_speaker where entity_id = :id")
    abstract fun deleteBySession(id: Int)

    @Query("SELECT speaker_id From agenda_session_ticket where discussion_id =:id")
    abstract fun getSpeakerIds(id: Int): List<Int>

    @Query("UPDATE agenda_session_speaker SET is_favourite = NOT is_favourite WHERE id IN (:ids)")
    abstract fun updateSessionSpeakers(ids: List<Int>)
}
