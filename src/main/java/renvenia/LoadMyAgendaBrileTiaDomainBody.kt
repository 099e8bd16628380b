/*
 * Carries the event, component and agenda session ids together as one body.
 */
package renvenia

data class LoadMyAgendaBrileTiaDomainBody(
    val eventId: Int,
    val componentId: Int,
    val agendaSessionId: Int
)
