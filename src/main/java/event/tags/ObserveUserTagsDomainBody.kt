/*
 * Carries one event id as the input for observing user tags.
 */
package event.tags

data class ObserveUserTagsDomainBody(
    val eventId: Int,
)
