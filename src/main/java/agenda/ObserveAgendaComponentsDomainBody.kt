/*
 * Immutable value wrapping one eventId; data-class equality compares only that field.
 */
package agenda

data class ObserveAgendaComponentsDomainBody(val eventId: Int)
