/*
 * Groups one question row with its answer rows and response rows.
 */
package app.database.quiz

data class QuizQuestionWithAnswersAndResponsesDB(
    val quizQuestion: QuizQuestionDB,
    val quizAnswers: List<QuizAnswerDB>,
    val quizResponses: List<QuizResponseDB>
)
