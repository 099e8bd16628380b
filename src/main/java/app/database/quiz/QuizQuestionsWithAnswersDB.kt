/*
 * Holds question rows and answer rows as two flat lists, each answer pointing at its question by
 * quizQuestionId.
 */
package app.database.quiz

data class QuizQuestionsWithAnswersDB(
    val quizQuestions: List<QuizQuestionDB>,
    val quizAnswers: List<QuizAnswerDB>
)
