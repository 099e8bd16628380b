/*
 * Holds the event, component and session ids that SessionDetailUseCase forwards to the repository.
 */
package agenda4

data class GetSessionDomainBody(
    val eventId: Int,
    val agendaComponentId: Int,
    val sessionId: Int
)
