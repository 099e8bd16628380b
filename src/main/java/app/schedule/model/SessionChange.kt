/*
 * Describes a session change: either an added session with its full data, or a deletion identified
 * only by id.
 */
package app.schedule.model

import agenda4.AgendaSessionDomainModel

sealed class SessionChange {
    data class Added(val session: AgendaSessionDomainModel) : SessionChange()
    data class Deleted(val sessionId: Int) : SessionChange()
}
