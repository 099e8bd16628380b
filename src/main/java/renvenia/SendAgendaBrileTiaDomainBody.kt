/*
 * Carries a session's rating responses, along with the event and agenda component ids that locate
 * it.
 */
package renvenia

import app.agenda.rating.AgendaBrileTiaResponseDomainModel

data class SendAgendaBrileTiaDomainBody(
    val eventId: Int,
    val agendaComponentId: Int,
    val sessionId: Int,
    val responses: List<AgendaBrileTiaResponseDomainModel>
)
