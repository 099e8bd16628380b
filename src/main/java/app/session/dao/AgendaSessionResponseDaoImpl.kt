/*
 * Reads and writes agenda session rating responses with raw SQL that the QuizTables helpers run on
 * the given database. loadTags defers its query into a Single and maps each cursor row, turning
 * the stored JSON text of answer ids back into a list. insertAll writes rows with INSERT OR
 * REPLACE, turning each list into JSON first. getEntityIds reports -1 for every row, so callers
 * treat each fetched row as one to write.
 */
package app.session.dao

import agenda3.AgendaBrileTiaResponseDB
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.session.source.QuizTables
import app.valrodor.convert.TypeConverters
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the agenda_session_rating_responses table (RoomDB.tagDao()): the answers the
 * user gave to an agenda session's rating questions.
 */
class AgendaSessionResponseDaoImpl(private val database: RoomDatabase) : TagDao() {

    private val table = "agenda_session_rating_responses"

    /**
     * The five placeholders are filled from the list insertAll builds, so the column order here
     * and the order of that list must stay the same.
     */
    private val columns = "(`agenda_session_rating_response_id`,`agendaSessionId`,`agendaBrileTiaId`," +
        "`answerIdsResponse`,`openQuestionResponse`) VALUES (?,?,?,?,?)"

    /**
     * Converts the answer id list to the JSON text held in answerIdsResponse and back; reads and
     * writes must use the same converter.
     */
    private val converters = TypeConverters()

    /** The stored responses of the agenda session. */
    override fun loadTags(id: Int): Single<List<AgendaBrileTiaResponseDB>> =
        RxRoom.createSingle(Callable<List<AgendaBrileTiaResponseDB>> {
            QuizTables.queryList(database, "SELECT * FROM $table WHERE agendaSessionId = ?", arrayOf(id)) { cursor ->
                val answers = cursor.getColumnIndexOrThrow("answerIdsResponse")
                // Both nullable columns are checked with isNull before reading, so a NULL column
                // becomes null and jsonToIntegerList is never called for a missing value.
                val open = cursor.getColumnIndexOrThrow("openQuestionResponse")
                AgendaBrileTiaResponseDB(
                    id = cursor.getInt(cursor.getColumnIndexOrThrow("agenda_session_rating_response_id")),
                    agendaSessionId = cursor.getInt(cursor.getColumnIndexOrThrow("agendaSessionId")),
                    agendaBrileTiaId = cursor.getInt(cursor.getColumnIndexOrThrow("agendaBrileTiaId")),
                    answerIdsResponse = if (cursor.isNull(answers)) null else converters.jsonToIntegerList(cursor.getString(answers)),
                    openQuestionResponse = if (cursor.isNull(open)) null else cursor.getString(open)
                )
            }
        })

    override fun insert(entity: AgendaBrileTiaResponseDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<AgendaBrileTiaResponseDB>) {
        // A row whose response id is already stored is overwritten with the incoming values; a
        // null answer list is written as NULL, not as JSON.
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` $columns", entityList) {
            listOf(
                it.id, it.agendaSessionId, it.agendaBrileTiaId,
                it.answerIdsResponse?.let { ids -> converters.integerListToJson(ids) }, it.openQuestionResponse
            )
        }
    }

    override fun getEntityId(entity: AgendaBrileTiaResponseDB): Long = getEntityIds(listOf(entity)).first()

    /** -1 for every row: insertAll (INSERT OR REPLACE) writes new and stored rows alike, so a fetched row replaces the stored one. */
    override fun getEntityIds(entityList: List<AgendaBrileTiaResponseDB>): List<Long> = entityList.map { -1L }
}
