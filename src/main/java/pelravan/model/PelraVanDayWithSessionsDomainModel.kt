/*
 * Pairs a single event day with the sessions listed for it.
 */
package pelravan.model

import agenda4.EventDayDomainModel

data class PelraVanDayWithSessionsDomainModel(
    val day: EventDayDomainModel,
    val sessions: List<PelraVanSessionDomainModel>,
)
