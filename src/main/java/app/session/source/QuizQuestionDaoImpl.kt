/*
 * Reads and writes quiz questions with raw SQL on the Room database, using the QuizTables readers
 * and binders. getQuizQuestions runs again when questions, answers or responses change. For each
 * question of the quiz it makes two more queries, one for answers and one for responses, so one
 * emission costs one query plus two per question. getQuizQuestionIds and deleteQuizQuestions let
 * callers find a component's question ids and remove the ones they choose. insertQuizQuestions
 * overwrites stored rows, insertAll keeps them, and getEntityIds reports which ids are already
 * stored.
 */
package app.session.source

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.database.quiz.QuizQuestionDB
import app.database.quiz.QuizQuestionWithAnswersAndResponsesDB
import io.reactivex.Observable
import java.util.concurrent.Callable

/**
 * Room access to the quiz_questions table (RoomDB.eventDaySource()).
 */
class QuizQuestionDaoImpl(private val database: RoomDatabase) : EventDaySource() {

    private val table = QuizTables.QUESTIONS

    /**
     * The questions of the quiz in their order, each with its answers (in order) and the
     * responses stored for it. Emits again when any of the three tables changes.
     */
    override fun getQuizQuestions(eventId: Int): Observable<List<QuizQuestionWithAnswersAndResponsesDB>> =
        RxRoom.createObservable(
            database, false, arrayOf(table, QuizTables.ANSWERS, QuizTables.RESPONSES),
            Callable<List<QuizQuestionWithAnswersAndResponsesDB>> {
                // `order` is quoted because ORDER is an SQL keyword. Answers are sorted by the
                // same column, but responses come back unsorted.
                QuizTables.queryList(
                    database, "SELECT * FROM $table WHERE quizId = ? ORDER BY `order`", arrayOf(eventId), QuizTables::readQuestion
                ).map { question ->
                    QuizQuestionWithAnswersAndResponsesDB(
                        question,
                        QuizTables.queryList(
                            database,
                            "SELECT * FROM ${QuizTables.ANSWERS} WHERE quizQuestionId = ? ORDER BY `order`",
                            arrayOf(question.id),
                            QuizTables::readAnswer
                        ),
                        QuizTables.queryList(
                            database,
                            "SELECT * FROM ${QuizTables.RESPONSES} WHERE quizQuestionId = ?",
                            arrayOf(question.id),
                            QuizTables::readResponse
                        )
                    )
                }
            }
        )

    /** Ids of every question of every quiz of the component. */
    override fun getQuizQuestionIds(eventId: Int): List<Int> =
        QuizTables.queryInts(
            database,
            "SELECT q.quiz_question_id FROM $table q INNER JOIN ${QuizTables.QUIZZES} z ON q.quizId = z.quiz_id WHERE z.componentId = ?",
            arrayOf(eventId)
        )

    override fun deleteQuizQuestions(dayIds: List<Int>) {
        // Empty input is skipped, so no statement with an empty IN list is run.
        if (dayIds.isEmpty()) return
        QuizTables.execute(database, "DELETE FROM $table WHERE quiz_question_id IN (${QuizTables.placeholders(dayIds.size)})", dayIds)
    }

    override fun insertQuizQuestions(questions: List<QuizQuestionDB>) {
        // INSERT OR REPLACE overwrites a stored question row with the incoming values.
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` ${QuizTables.QUESTION_COLUMNS}", questions, QuizTables::questionArgs)
    }

    override fun insert(entity: QuizQuestionDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<QuizQuestionDB>) {
        // INSERT OR IGNORE leaves a stored question row unchanged.
        QuizTables.executeEach(database, "INSERT OR IGNORE INTO `$table` ${QuizTables.QUESTION_COLUMNS}", entityList, QuizTables::questionArgs)
    }

    override fun getEntityId(entity: QuizQuestionDB): Long = getEntityIds(listOf(entity)).first()

    override fun getEntityIds(entityList: List<QuizQuestionDB>): List<Long> {
        if (entityList.isEmpty()) return emptyList()
        // One query checks all the given ids at once.
        val stored = QuizTables.queryInts(
            database,
            "SELECT quiz_question_id FROM $table WHERE quiz_question_id IN (${QuizTables.placeholders(entityList.size)})",
            entityList.map { it.id }.toTypedArray()
        ).toSet()
        // Example: questions 11 and 12, with only 11 stored, give [11, -1].
        return entityList.map { if (it.id in stored) it.id.toLong() else -1L }
    }
}
