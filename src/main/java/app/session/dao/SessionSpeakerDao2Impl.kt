package app.session.dao

import androidx.room.RoomDatabase
import app.session.db.AgendaSessionTicketDB
import app.session.source.QuizTables

/**
 * Room access to the session_tickets table (RoomDB.sessionSpeakerDao2()): the tickets offered for
 * agenda sessions.
 */
class SessionSpeakerDao2Impl(private val database: RoomDatabase) : SessionSpeakerDao2() {

    private val table = "session_tickets"

    private val columns = "(`session_ticket_id`,`agendaSessionId`,`name`,`description`,`price`,`quantity`,`ticketsLeft`,`currency`) " +
        "VALUES (?,?,?,?,?,?,?,?)"

    /** Removes the tickets of the agenda session. */
    override fun deleteBySession(id: Int) {
        QuizTables.execute(database, "DELETE FROM $table WHERE agendaSessionId = ?", listOf(id))
    }

    /** Ids of the stored tickets of every agenda session of the event. */
    override fun getSpeakerIds(id: Int): List<Int> =
        QuizTables.queryInts(
            database,
            "SELECT t.session_ticket_id FROM $table t INNER JOIN sessions s ON t.agendaSessionId = s.session_id WHERE s.eventId = ?",
            arrayOf(id)
        )

    /** Removes the tickets with the given ids (tickets the server no longer offers). */
    override fun updateSessionSpeakers(ids: List<Int>) {
        if (ids.isEmpty()) return
        QuizTables.execute(database, "DELETE FROM $table WHERE session_ticket_id IN (${QuizTables.placeholders(ids.size)})", ids)
    }

    override fun insert(entity: AgendaSessionTicketDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<AgendaSessionTicketDB>) {
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` $columns", entityList) {
            listOf(it.id, it.agendaSessionId, it.name, it.description, it.price, it.quantity, it.ticketsLeft, it.currency)
        }
    }

    override fun getEntityId(entity: AgendaSessionTicketDB): Long = getEntityIds(listOf(entity)).first()

    /** -1 for every row: insertAll (INSERT OR REPLACE) writes new and stored rows alike, so a fetched row replaces the stored one. */
    override fun getEntityIds(entityList: List<AgendaSessionTicketDB>): List<Long> = entityList.map { -1L }
}
