/*
 * Reads and writes quiz answer rows, joining them with questions, and with quizzes where needed,
 * to scope them by quiz or by component. Counting runs as an RxJava Single. The id lookup, the
 * deletion and the inserts run on the calling thread through the QuizTables helpers.
 */
package app.session.source

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.database.quiz.QuizAnswerDB
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the quiz_answers table (RoomDB.sessionFavoriteSource()).
 */
class SessionFavoriteSourceImpl(private val database: RoomDatabase) : SessionFavoriteSource() {

    private val table = QuizTables.ANSWERS

    /** How many answers of the quiz's questions are correct: the most a submission can get right. */
    override fun getNumberOfCorrectAnswers(eventId: Int): Single<Int> =
        RxRoom.createSingle(Callable<Int> {
            // Answers reach the quiz through their question. COUNT always yields one row, and the
            // ?: 0 only covers an empty result. If a quiz's questions have 1 and 2 correct
            // answers, the result is 3.
            QuizTables.queryInts(
                database,
                "SELECT COUNT(*) FROM $table a " +
                    "INNER JOIN ${QuizTables.QUESTIONS} q ON a.quizQuestionId = q.quiz_question_id " +
                    "WHERE q.quizId = ? AND a.isCorrect = 1",
                arrayOf(eventId)
            ).firstOrNull() ?: 0
        })

    /** Ids of every answer of every question of every quiz of the component. */
    override fun getQuizAnswerIds(eventId: Int): List<Int> =
        QuizTables.queryInts(
            database,
            "SELECT a.quiz_answer_id FROM $table a " +
                "INNER JOIN ${QuizTables.QUESTIONS} q ON a.quizQuestionId = q.quiz_question_id " +
                "INNER JOIN ${QuizTables.QUIZZES} z ON q.quizId = z.quiz_id WHERE z.componentId = ?",
            arrayOf(eventId)
        )

    /**
     * All ids go into one DELETE statement; an empty list returns before any statement or
     * transaction.
     */
    override fun deleteQuizAnswers(ids: List<Int>) {
        if (ids.isEmpty()) return
        QuizTables.execute(database, "DELETE FROM $table WHERE quiz_answer_id IN (${QuizTables.placeholders(ids.size)})", ids)
    }

    override fun insertQuizAnswers(answers: List<QuizAnswerDB>) {
        // REPLACE overwrites a stored row that conflicts on a unique key. insertAll below uses
        // IGNORE instead, which keeps the stored row and drops the new one.
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` ${QuizTables.ANSWER_COLUMNS}", answers, QuizTables::answerArgs)
    }

    override fun insert(entity: QuizAnswerDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<QuizAnswerDB>) {
        QuizTables.executeEach(database, "INSERT OR IGNORE INTO `$table` ${QuizTables.ANSWER_COLUMNS}", entityList, QuizTables::answerArgs)
    }

    override fun getEntityId(entity: QuizAnswerDB): Long = getEntityIds(listOf(entity)).first()

    override fun getEntityIds(entityList: List<QuizAnswerDB>): List<Long> {
        if (entityList.isEmpty()) return emptyList()
        val stored = QuizTables.queryInts(
            database,
            "SELECT quiz_answer_id FROM $table WHERE quiz_answer_id IN (${QuizTables.placeholders(entityList.size)})",
            entityList.map { it.id }.toTypedArray()
        ).toSet()
        // Each answer maps to its own id when a row with that id exists and to -1 otherwise, in
        // input order.
        return entityList.map { if (it.id in stored) it.id.toLong() else -1L }
    }
}
