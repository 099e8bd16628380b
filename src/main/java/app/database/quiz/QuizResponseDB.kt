/*
 * Holds one response naming an answer and a question by id, with text that may be null.
 */
package app.database.quiz

data class QuizResponseDB(
    val quizAnswerId: Int,
    val quizQuestionId: Int,
    val text: String?
)
