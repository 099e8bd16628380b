/*
 * Holds one session: its ids, its start, end and time-period values, its title and sort order, its
 * tagged places, and the event day it falls on.
 */
package pelravan.model

import agenda4.EventDayDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel

data class PelraVanSessionDomainModel(
    val id: Int,
    val componentId: Int,
    val startTime: Long,
    val endTime: Long,
    val timePeriod: Long,
    val title: String,
    val order: Int,
    val places: List<PelraVanPlaceTagDomainModel>,
    val day: EventDayDomainModel,
)
