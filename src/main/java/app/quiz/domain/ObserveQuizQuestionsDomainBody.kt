/*
 * Wraps a quiz id, so two requests are equal only when their ids match.
 */
package app.quiz.domain

data class ObserveQuizQuestionsDomainBody(
    val quizId: Int,
)
