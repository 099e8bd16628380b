/*
 * Holds one time slot: the id of its session, its start and end timestamps, and the places tagged
 * for it.
 */
package pelravan.model

import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel

data class PelraVanTimeSlotDomainModel(
    val sessionId: Int,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val places: List<PelraVanPlaceTagDomainModel>
)
