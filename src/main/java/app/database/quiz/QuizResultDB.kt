/*
 * Holds a quiz's score, its two correct-answer counts and whether its results are visible.
 */
package app.database.quiz

data class QuizResultDB(
    val quizId: Int,
    val score: Int,
    val totalCorrectAnswers: Int,
    val correctAnswers: Int,
    val visibleResults: Boolean
)
