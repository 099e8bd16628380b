/*
 * Holds the table names, insert column lists and cursor mappings for the quiz tables, plus generic
 * helpers the DAOs call. Reads go through queryList, which runs a raw query and maps each row with
 * a read function such as readQuiz. Writes go through execute or executeEach, which compile one
 * statement and bind the List<Any?> that an args function such as quizArgs produces. Each
 * *_COLUMNS string lists its columns in the same order as the matching *Args list, with one
 * placeholder per column, so the three must be changed together.
 */
package app.session.source

import android.database.Cursor
import androidx.room.RoomDatabase
import app.database.quiz.QuizAnswerDB
import app.database.quiz.QuizDB
import app.database.quiz.QuizQuestionDB
import app.database.quiz.QuizResponseDB
import app.database.quiz.QuizResultDB
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

/**
 * Row reading and writing shared by the quiz DAOs (tables quizzes, quiz_questions, quiz_answers,
 * quiz_responses and quiz_results, as RoomDB creates them).
 */
internal object QuizTables {

    /**
     * Table names are pasted into the SQL text rather than bound, since SQLite placeholders cannot
     * stand for identifiers.
     */
    const val QUIZZES = "quizzes"
    const val QUESTIONS = "quiz_questions"
    const val ANSWERS = "quiz_answers"
    const val RESPONSES = "quiz_responses"
    const val RESULTS = "quiz_results"

    /** Runs [sql] with [args] bound in order and reads every row with [read]. */
    fun <T> queryList(database: RoomDatabase, sql: String, args: Array<Any?>, read: (Cursor) -> T): List<T> {
        // use closes the cursor once the rows are read, or if read throws; cursor.count only
        // presizes the list.
        database.query(sql, args).use { cursor ->
            val rows = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(read(cursor))
            }
            return rows
        }
    }

    /**
     * Reads the first column of each row as an Int, for id lists and COUNT queries.
     */
    fun queryInts(database: RoomDatabase, sql: String, args: Array<Any?>): List<Int> =
        queryList(database, sql, args) { it.getInt(0) }

    /** Runs one write statement (UPDATE, DELETE or INSERT) with [args] bound in order, in a transaction. */
    fun execute(database: RoomDatabase, sql: String, args: List<Any?>) {
        // runInTransaction commits only if the block returns normally; an exception rolls the
        // statement back and reaches the caller.
        database.runInTransaction {
            val statement = database.compileStatement(sql)
            bindAll(statement, args)
            statement.executeUpdateDelete()
        }
    }

    /** Runs the same write statement once per row, all rows in one transaction. */
    fun <T> executeEach(database: RoomDatabase, sql: String, rows: List<T>, args: (T) -> List<Any?>) {
        // An empty list returns before any transaction is opened.
        if (rows.isEmpty()) return
        database.runInTransaction {
            val statement = database.compileStatement(sql)
            // One compiled statement is reused for every row, and its bindings are cleared first
            // so no value from the previous row stays in a position the next row leaves unset. A
            // failure on any row also rolls back the rows written before it.
            rows.forEach { row ->
                statement.clearBindings()
                bindAll(statement, args(row))
                statement.executeInsert()
            }
        }
    }

    /** "?,?,?" with one placeholder per id, for an IN (...) clause. */
    fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")

    /**
     * SQLite positions start at 1, so element 0 goes to position 1. Booleans become 1 or 0, Int
     * and Long bind as integers, Float and Double as reals, and any other type as its toString
     * text. For example, listOf(5, "x", true) binds 5, 'x', 1.
     */
    private fun bindAll(statement: androidx.sqlite.db.SupportSQLiteStatement, args: List<Any?>) {
        args.forEachIndexed { index, value ->
            val position = index + 1
            when (value) {
                null -> statement.bindNull(position)
                is Boolean -> statement.bindLong(position, if (value) 1L else 0L)
                is Int -> statement.bindLong(position, value.toLong())
                is Long -> statement.bindLong(position, value)
                is Double -> statement.bindDouble(position, value)
                is Float -> statement.bindDouble(position, value.toDouble())
                else -> statement.bindString(position, value.toString())
            }
        }
    }

    /**
     * Columns are looked up by name, so a missing column throws IllegalArgumentException; bool
     * treats any non-zero integer as true.
     */
    private fun Cursor.bool(column: String) = getInt(getColumnIndexOrThrow(column)) != 0
    private fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))
    private fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))
    /**
     * The return type is non-null, so a NULL in the column throws instead of returning null;
     * stringOrNull is for columns that may hold NULL.
     */
    private fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))
    private fun Cursor.stringOrNull(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    /**
     * The cursor must already sit on a quizzes row, as it does inside queryList.
     */
    fun readQuiz(cursor: Cursor) = QuizDB(
        id = cursor.int("quiz_id"),
        componentId = cursor.int("componentId"),
        order = cursor.int("order"),
        title = cursor.string("title"),
        mode = cursor.string("mode"),
        visibleResults = cursor.bool("visibleResults"),
        questionCounter = cursor.int("questionCounter"),
        isCompleted = cursor.bool("isCompleted"),
        isLoginRequired = cursor.bool("isLoginRequired"),
        isFilled = cursor.bool("isFilled"),
        updatedAt = cursor.long("updatedAt")
    )

    fun quizArgs(quiz: QuizDB): List<Any?> = listOf(
        quiz.id, quiz.componentId, quiz.order, quiz.title, quiz.mode, quiz.visibleResults,
        quiz.questionCounter, quiz.isCompleted, quiz.isLoginRequired, quiz.isFilled, quiz.updatedAt
    )

    /**
     * Eleven columns and eleven placeholders, in quizArgs order.
     */
    const val QUIZ_COLUMNS = "(`quiz_id`,`componentId`,`order`,`title`,`mode`,`visibleResults`," +
        "`questionCounter`,`isCompleted`,`isLoginRequired`,`isFilled`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Maps a stored mode code back to the enum by scanning values(). An unknown code throws, which
     * fails the whole query that is reading it.
     */
    private fun mode(code: Int): QuizQuestionModeDomainModel =
        QuizQuestionModeDomainModel.values().firstOrNull { it.code == code }
            ?: throw IllegalStateException("Unknown quizQuestion question mode")

    /**
     * mode is stored as its integer code (see questionArgs) and decoded here with mode().
     */
    fun readQuestion(cursor: Cursor) = QuizQuestionDB(
        id = cursor.int("quiz_question_id"),
        quizId = cursor.int("quizId"),
        text = cursor.string("text"),
        mode = mode(cursor.int("mode")),
        order = cursor.int("order")
    )

    fun questionArgs(question: QuizQuestionDB): List<Any?> =
        listOf(question.id, question.quizId, question.text, question.mode.code, question.order)

    const val QUESTION_COLUMNS = "(`quiz_question_id`,`quizId`,`text`,`mode`,`order`) VALUES (?,?,?,?,?)"

    fun readAnswer(cursor: Cursor) = QuizAnswerDB(
        id = cursor.int("quiz_answer_id"),
        quizQuestionId = cursor.int("quizQuestionId"),
        text = cursor.string("text"),
        isCorrect = cursor.bool("isCorrect"),
        mode = mode(cursor.int("mode")),
        order = cursor.int("order")
    )

    fun answerArgs(answer: QuizAnswerDB): List<Any?> =
        listOf(answer.id, answer.quizQuestionId, answer.text, answer.isCorrect, answer.mode.code, answer.order)

    const val ANSWER_COLUMNS =
        "(`quiz_answer_id`,`quizQuestionId`,`text`,`isCorrect`,`mode`,`order`) VALUES (?,?,?,?,?,?)"

    /**
     * Only text may be NULL; it is read with stringOrNull, so a response stored without text reads
     * back as null.
     */
    fun readResponse(cursor: Cursor) = QuizResponseDB(
        quizAnswerId = cursor.int("quizAnswerId"),
        quizQuestionId = cursor.int("quizQuestionId"),
        text = cursor.stringOrNull("text")
    )

    fun responseArgs(response: QuizResponseDB): List<Any?> =
        listOf(response.quizAnswerId, response.quizQuestionId, response.text)

    const val RESPONSE_COLUMNS = "(`quizAnswerId`,`quizQuestionId`,`text`) VALUES (?,?,?)"

    fun readResult(cursor: Cursor) = QuizResultDB(
        quizId = cursor.int("quizId"),
        score = cursor.int("score"),
        totalCorrectAnswers = cursor.int("totalCorrectAnswers"),
        correctAnswers = cursor.int("correctAnswers"),
        visibleResults = cursor.bool("visibleResults")
    )

    fun resultArgs(result: QuizResultDB): List<Any?> = listOf(
        result.quizId, result.score, result.totalCorrectAnswers, result.correctAnswers, result.visibleResults
    )

    /**
     * Five columns match the five values of resultArgs; bindAll stores visibleResults as 1 or 0.
     */
    const val RESULT_COLUMNS =
        "(`quizId`,`score`,`totalCorrectAnswers`,`correctAnswers`,`visibleResults`) VALUES (?,?,?,?,?)"
}
