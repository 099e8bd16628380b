/*
 * Wraps a component id rather than a quiz id, so the request is scoped to a component.
 */
package app.quiz.domain

data class DeleteQuizzesFromComponentDomainBody(
    val componentId: Int,
)
