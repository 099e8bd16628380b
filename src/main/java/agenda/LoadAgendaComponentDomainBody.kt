/*
 * Immutable value pairing an eventId with a componentId, with generated equality.
 */
package agenda

data class LoadAgendaComponentDomainBody(
    val eventId: Int,
    val componentId: Int
)
