/*
 * Bundles event, component and quiz ids with a flag for whether results are visible.
 */
package app.quiz.domain

data class GetQuizResultDomainBody(
    val eventId: Int,
    val componentId: Int,
    val quizId: Int,
    val visibleResults: Boolean,
)
