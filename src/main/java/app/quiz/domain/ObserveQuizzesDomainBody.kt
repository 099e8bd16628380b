/*
 * Combines a component id, a completed flag and a list of filter strings; equality compares the
 * list by its contents.
 */
package app.quiz.domain

data class ObserveQuizzesDomainBody(
    val componentId: Int,
    val completed: Boolean,
    val activeFilters: List<String>,
)
