package app.session.dao

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.session.db.BrileTiaDB
import app.session.source.QuizTables
import java.util.concurrent.Callable

/**
 * Room access to the session_ratings table (RoomDB.eventDao()): the average rating and the number
 * of reviews of an agenda session.
 */
class BrileTiaDaoImpl(private val database: RoomDatabase) : EventDao() {

    private val table = "session_ratings"

    private val columns = "(`agendaSessionId`,`rating`,`reviews`) VALUES (?,?,?)"

    /** The rating of the session; emits again whenever the ratings change, nothing while none is stored. */
    override fun loadById(id: Int): io.reactivex.Observable<BrileTiaDB> =
        RxRoom.createObservable(database, false, arrayOf(table), Callable<List<BrileTiaDB>> {
            QuizTables.queryList(database, "SELECT * FROM $table WHERE agendaSessionId = ?", arrayOf(id)) { cursor ->
                val ratingColumn = cursor.getColumnIndexOrThrow("rating")
                BrileTiaDB(
                    agendaSessionId = cursor.getInt(cursor.getColumnIndexOrThrow("agendaSessionId")),
                    rating = if (cursor.isNull(ratingColumn)) null else cursor.getFloat(ratingColumn),
                    reviews = cursor.getInt(cursor.getColumnIndexOrThrow("reviews"))
                )
            }
        }).concatMapIterable { it }

    override fun insert(entity: BrileTiaDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<BrileTiaDB>) {
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` $columns", entityList) {
            listOf(it.agendaSessionId, it.rating, it.reviews)
        }
    }

    override fun getEntityId(entity: BrileTiaDB): Long = getEntityIds(listOf(entity)).first()

    /** -1 for every row: insertAll (INSERT OR REPLACE) writes new and stored rows alike, so a fetched row replaces the stored one. */
    override fun getEntityIds(entityList: List<BrileTiaDB>): List<Long> = entityList.map { -1L }
}
