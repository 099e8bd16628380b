/*
 * Stores and queries the quizzes of a component with raw SQL on the Room database, using the
 * QuizTables helpers to read rows and bind columns. observeQuizzesForComponent runs its query
 * again whenever quizzes, questions or responses change, and adds a response count to each quiz
 * through a second query. There are two write paths: insertQuizzes overwrites stored rows, while
 * insert and insertAll keep them, and getEntityIds reports which ids are already stored.
 * markQuizSubmitting and markQuizFilled set the flags that decide which side of the completion
 * filter a quiz falls on.
 */
package app.session.source

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.database.quiz.QuizDB
import app.database.quiz.QuizWithCountersDB
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the quizzes table (RoomDB.speakerSource()).
 */
class QuizDao(private val database: RoomDatabase) : SpeakerSource() {

    private val table = QuizTables.QUIZZES

    /**
     * Wraps getQuizzes so the query runs when the Single is subscribed, not when it is built.
     */
    override fun getAllQuizzesSingle(eventId: Int): Single<List<QuizDB>> =
        RxRoom.createSingle(Callable<List<QuizDB>> { getQuizzes(eventId) })

    /**
     * Runs on the calling thread and returns at once; it is the same query getAllQuizzesSingle
     * defers.
     */
    override fun getQuizzes(eventId: Int): List<QuizDB> =
        QuizTables.queryList(database, "SELECT * FROM $table WHERE componentId = ?", arrayOf(eventId), QuizTables::readQuiz)

    override fun deleteQuizzes(speakerIds: List<Int>) {
        // Empty input is skipped, so no statement with an empty IN list is run.
        if (speakerIds.isEmpty()) return
        QuizTables.execute(database, "DELETE FROM $table WHERE quiz_id IN (${QuizTables.placeholders(speakerIds.size)})", speakerIds)
    }

    /**
     * The quizzes of the component whose completion (finished on the server or filled here)
     * matches [forceReload], limited to the modes in [eventDays] unless that list is empty, each
     * with the number of stored responses to its questions. Emits again when quizzes or responses
     * change.
     */
    override fun observeQuizzesForComponent(
        eventId: Int,
        forceReload: Boolean,
        eventDays: List<String>
    ): Observable<List<QuizWithCountersDB>> =
        RxRoom.createObservable(database, false, arrayOf(table, QuizTables.QUESTIONS, QuizTables.RESPONSES), Callable {
            // Example: with two modes this adds " AND mode IN" with two slots; with no modes the
            // filter is dropped and every mode matches.
            val modeClause = if (eventDays.isEmpty()) "" else " AND mode IN (${QuizTables.placeholders(eventDays.size)})"
            // Arguments follow the placeholders in order: the component id, the wanted completion
            // as 1 or 0, then each mode. SQLite evaluates (isCompleted = 1 OR isFilled = 1) to 1
            // or 0, so it compares with the bound flag. For example, with forceReload true, a quiz
            // with isFilled 1 and isCompleted 0 matches.
            val args: Array<Any?> = (listOf<Any?>(eventId, if (forceReload) 1 else 0) + eventDays).toTypedArray()
            QuizTables.queryList(
                database,
                "SELECT * FROM $table WHERE componentId = ? AND (isCompleted = 1 OR isFilled = 1) = ?$modeClause",
                args,
                QuizTables::readQuiz
            ).map { quiz -> QuizWithCountersDB(quiz, countResponses(quiz.id)) }
        })

    /**
     * Counts responses through their question's quizId, so only responses to this quiz's questions
     * count; if no row comes back the result is 0.
     */
    private fun countResponses(quizId: Int): Int =
        QuizTables.queryInts(
            database,
            "SELECT COUNT(*) FROM ${QuizTables.RESPONSES} r INNER JOIN ${QuizTables.QUESTIONS} q " +
                "ON r.quizQuestionId = q.quiz_question_id WHERE q.quizId = ?",
            arrayOf(quizId)
        ).firstOrNull() ?: 0

    override fun deleteQuizzesFromComponent(eventId: Int) {
        // Removes only the quiz rows; questions and responses are deleted by their own methods.
        QuizTables.execute(database, "DELETE FROM $table WHERE componentId = ?", listOf(eventId))
    }

    /** The answers are being sent: the quiz already counts as filled here. */
    override fun markQuizSubmitting(eventId: Int) {
        // Matches eventId against quiz_id and leaves isCompleted unchanged. The quiz already
        // passes the completion filter before the server answers.
        QuizTables.execute(database, "UPDATE $table SET isFilled = 1 WHERE quiz_id = ?", listOf(eventId))
    }

    /** The server accepted the answers: the quiz is filled and completed. */
    override fun markQuizFilled(id: Int) {
        // Sets both flags, so later reads see the quiz as completed as well as filled.
        QuizTables.execute(database, "UPDATE $table SET isFilled = 1, isCompleted = 1 WHERE quiz_id = ?", listOf(id))
    }

    override fun insertQuizzes(quizzes: List<QuizDB>) {
        // INSERT OR REPLACE overwrites a stored quiz row with the incoming values.
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` ${QuizTables.QUIZ_COLUMNS}", quizzes, QuizTables::quizArgs)
    }

    override fun insert(entity: QuizDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<QuizDB>) {
        // INSERT OR IGNORE leaves a stored quiz row unchanged; insertQuizzes is the path that
        // overwrites.
        QuizTables.executeEach(database, "INSERT OR IGNORE INTO `$table` ${QuizTables.QUIZ_COLUMNS}", entityList, QuizTables::quizArgs)
    }

    override fun getEntityId(entity: QuizDB): Long = getEntityIds(listOf(entity)).first()

    override fun getEntityIds(entityList: List<QuizDB>): List<Long> {
        // Empty input returns early, before a query with no placeholders is built.
        if (entityList.isEmpty()) return emptyList()
        // One query finds which of the given ids are already stored.
        val stored = QuizTables.queryInts(
            database,
            "SELECT quiz_id FROM $table WHERE quiz_id IN (${QuizTables.placeholders(entityList.size)})",
            entityList.map { it.id }.toTypedArray()
        ).toSet()
        // Example: for ids 3 and 7, with only 7 stored, the result is [-1, 7].
        return entityList.map { if (it.id in stored) it.id.toLong() else -1L }
    }
}
