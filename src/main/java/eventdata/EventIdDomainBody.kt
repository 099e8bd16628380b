/*
 * Immutable value holding one event id; equality compares only that id.
 */
package eventdata

data class EventIdDomainBody(
    val eventId: Int
)
