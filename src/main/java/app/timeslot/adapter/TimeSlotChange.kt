/*
 * Partial-bind updates for a slot row: a replacement slot, or a selected flag.
 */
package app.timeslot.adapter

import pelravan.model.PelraVanTimeSlotDomainModel

sealed class TimeSlotChange {
    data class Time(val timeSlot: PelraVanTimeSlotDomainModel)
        : TimeSlotChange()
    data class Selection(val isSelected: Boolean)
        : TimeSlotChange()
}
