/*
 * Reads and writes quiz responses with raw SQL on the Room database. A response has no single id
 * of its own: lookups match its answer and its question together, and getEntityIds runs that
 * lookup once per row. Reading a quiz's responses and deleting them by quiz both go through the
 * questions table, because a response holds only a question id.
 */
package app.session.source

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.database.quiz.QuizResponseDB
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Room access to the quiz_responses table (RoomDB.attachmentSource()). A response is keyed by
 * its answer and question together.
 */
class QuizResponseDaoImpl(private val database: RoomDatabase) : AttachmentSource() {

    private val table = QuizTables.RESPONSES

    /** The stored responses to the questions of the quiz. */
    override fun getQuizResponses(eventId: Int): Single<List<QuizResponseDB>> =
        RxRoom.createSingle(Callable<List<QuizResponseDB>> {
            // Selecting only r.* keeps the columns that readResponse expects. A quiz with no
            // stored questions gives an empty list.
            QuizTables.queryList(
                database,
                "SELECT r.* FROM $table r INNER JOIN ${QuizTables.QUESTIONS} q ON r.quizQuestionId = q.quiz_question_id WHERE q.quizId = ?",
                arrayOf(eventId),
                QuizTables::readResponse
            )
        })

    override fun deleteQuizResponsesByQuestionId(id: Int) {
        QuizTables.execute(database, "DELETE FROM $table WHERE quizQuestionId = ?", listOf(id))
    }

    override fun deleteQuizResponsesByQuizId(eventId: Int) {
        // The subquery finds the quiz's question ids, so this must run while those questions are
        // still stored; otherwise their responses are no longer reached.
        QuizTables.execute(
            database,
            "DELETE FROM $table WHERE quizQuestionId IN (SELECT quiz_question_id FROM ${QuizTables.QUESTIONS} WHERE quizId = ?)",
            listOf(eventId)
        )
    }

    override fun insertQuizResponses(responses: List<QuizResponseDB>) {
        // INSERT OR REPLACE overwrites a stored response with the same key.
        QuizTables.executeEach(database, "INSERT OR REPLACE INTO `$table` ${QuizTables.RESPONSE_COLUMNS}", responses, QuizTables::responseArgs)
    }

    override fun insert(entity: QuizResponseDB) = insertAll(listOf(entity))

    override fun insertAll(entityList: List<QuizResponseDB>) {
        // INSERT OR IGNORE leaves a stored response unchanged.
        QuizTables.executeEach(database, "INSERT OR IGNORE INTO `$table` ${QuizTables.RESPONSE_COLUMNS}", entityList, QuizTables::responseArgs)
    }

    /** The answer id when this answer-question pair is stored, otherwise -1. */
    override fun getEntityId(entity: QuizResponseDB): Long =
        QuizTables.queryInts(
            database,
            "SELECT quizAnswerId FROM $table WHERE quizAnswerId = ? AND quizQuestionId = ?",
            arrayOf(entity.quizAnswerId, entity.quizQuestionId)
        ).firstOrNull()?.toLong() ?: -1L

    /**
     * Makes one query per row. For example, three responses make three lookups, each giving the
     * answer id or -1.
     */
    override fun getEntityIds(entityList: List<QuizResponseDB>): List<Long> = entityList.map(::getEntityId)
}
