/*
 * Immutable value wrapping one componentId; equality compares only that field.
 */
package agenda

data class ObserveAgendaSessionsDomainBody(val componentId: Int)
