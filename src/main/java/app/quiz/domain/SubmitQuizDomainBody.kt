/*
 * Carries event, component and quiz ids plus a single result-visibility flag.
 */
package app.quiz.domain

data class SubmitQuizDomainBody(
    val eventId: Int,
    val componentId: Int,
    val quizId: Int,
    val visibleResult: Boolean,
)
