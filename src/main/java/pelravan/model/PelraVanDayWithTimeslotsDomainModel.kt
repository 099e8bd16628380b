/*
 * Pairs an event day with its time slots, kept in two separate lists: common slots and all other
 * slots.
 */
package pelravan.model

import agenda4.EventDayDomainModel

data class PelraVanDayWithTimeslotsDomainModel(
    val day: EventDayDomainModel,
    val commonTimeSlots: List<PelraVanTimeSlotDomainModel>,
    val otherTimeSlots: List<PelraVanTimeSlotDomainModel>,
)
