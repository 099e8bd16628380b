/*
 * Carries one event id as the input for loading event user tags.
 */
package event.tags

data class LoadEventUserTagsDomainBody(
    val eventId: Int,
)
