/*
 * Pairs a time slot with whether it is available or booked, and the subclass alone carries that
 * status.
 */
package app.timeslot.adapter

import pelravan.model.PelraVanTimeSlotDomainModel

sealed class TimeSlotItem(val timeSlot: PelraVanTimeSlotDomainModel) {
    class AvailableTimeSlot(timeSlot: PelraVanTimeSlotDomainModel) : TimeSlotItem(timeSlot)
    class BookedTimeSlot(timeSlot: PelraVanTimeSlotDomainModel) : TimeSlotItem(timeSlot)
}
