/*
 * Groups event, component, session and question ids into one value-compared object.
 */
package app.agenda.domainbody

data class DeleteAgendaSessionQuestionDomainBody(
    val eventId: Int,
    val agendaComponentId: Int,
    val agendaSessionId: Int,
    val agendaSessionQuestionId: Int
)
