/*
 * Reads and writes quiz result rows through the shared QuizTables helpers. Reads are RxJava
 * Singles built by RxRoom, so the query runs only when the Single is subscribed. Writes run at
 * once on the calling thread, all rows in one transaction. getEntityIds reports which results are
 * already stored, keyed by quizId.
 */
package app.session.source

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.database.quiz.QuizResultDB
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the quiz_results table (RoomDB.sessionSource()); one result per quiz.
 */
class QuizResultDaoImpl(private val database: RoomDatabase) : SessionSource() {

    private val table = QuizTables.RESULTS

    /** The stored result of the quiz: an empty list when there is none yet. */
    override fun getQuizResult(eventId: Int): Single<List<QuizResultDB>> =
        RxRoom.createSingle(Callable<List<QuizResultDB>> {
            // The eventId argument is bound against quizId, and every matching row is mapped by
            // QuizTables.readResult.
            QuizTables.queryList(database, "SELECT * FROM $table WHERE quizId = ?", arrayOf(eventId), QuizTables::readResult)
        })

    override fun insert(entity: QuizResultDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<QuizResultDB>) {
        // INSERT OR REPLACE overwrites a stored row that conflicts on a unique key rather than
        // keeping it; an empty list writes nothing.
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` ${QuizTables.RESULT_COLUMNS}", entityList, QuizTables::resultArgs)
    }

    override fun getEntityId(entity: QuizResultDB): Long = getEntityIds(listOf(entity)).first()

    override fun getEntityIds(entityList: List<QuizResultDB>): List<Long> {
        if (entityList.isEmpty()) return emptyList()
        val stored = QuizTables.queryInts(
            database,
            "SELECT quizId FROM $table WHERE quizId IN (${QuizTables.placeholders(entityList.size)})",
            entityList.map { it.quizId }.toTypedArray()
        ).toSet()
        // Keeps the input's order and size: with quizIds [4, 9] and only 4 stored, the result is
        // [4, -1].
        return entityList.map { if (it.quizId in stored) it.quizId.toLong() else -1L }
    }
}
