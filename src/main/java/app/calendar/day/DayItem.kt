/*
 * Wraps a day with its selection state, and the adapter binds it by subtype.
 */
package app.calendar.day

import agenda4.EventDayDomainModel

sealed class DayItem(val day: EventDayDomainModel) {
    class SelectedDay(day: EventDayDomainModel) : DayItem(day)
    class UnselectedDay(day: EventDayDomainModel) : DayItem(day)
}
