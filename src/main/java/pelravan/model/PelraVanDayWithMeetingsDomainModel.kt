/*
 * Pairs a single event day with a list of meeting domain models.
 */
package pelravan.model

import agenda4.EventDayDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel

data class PelraVanDayWithMeetingsDomainModel(
    val day: EventDayDomainModel,
    val meetings: List<PelraVanMeetingDomainModel>,
)
