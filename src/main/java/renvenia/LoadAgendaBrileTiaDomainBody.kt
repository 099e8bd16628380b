/*
 * Carries the event, agenda component and session ids together as one body.
 */
package renvenia

data class LoadAgendaBrileTiaDomainBody(
    val eventId: Int,
    val agendaComponentId: Int,
    val sessionId: Int
)
