/*
 * Carries one event id for deciding whether the event tag picker shows.
 */
package event.tags

data class ShouldShowEventTagPickerDomainBody(
    val eventId: Int,
)
