/*
 * Pairs an event id with a component id in one request value.
 */
package app.quiz.domain

data class LoadQuizzesDomainBody(
    val eventId: Int,
    val componentId: Int,
)
