/*
 * Wraps the id of the quiz that a progress reset targets.
 */
package app.quiz.domain

data class ResetQuizProgressDomainBody(
    val quizId: Int,
)
