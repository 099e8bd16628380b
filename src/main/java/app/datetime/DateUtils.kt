package app.datetime

import agenda4.EventDayDomainModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Event-day helpers of the meeting screens and the meeting repository. Event days carry their
 * date as an ISO string ("2024-05-21"); times are shown in the event's time zone.
 */
object DateUtils {

    fun toDateTimeInZone(dateInMillis: Long, timezone: String): DateTime =
        DateFormatter.toDateTimeInZone(dateInMillis, timezone)

    fun formatTimeInZone(dateInMillis: Long, is24HourFormat: Boolean, eventTimezone: String): String =
        DateFormatter.formatTimeInZone(dateInMillis, is24HourFormat, eventTimezone)

    fun matchesDay(day: EventDayDomainModel, timestamp: Long, eventTimezone: String): Boolean =
        DateFormatter.matchesDay(day, timestamp, eventTimezone)

    /** The ISO date ("yyyy-MM-dd") of the given moment, in the moment's own zone: an event day's date string. */
    fun parseDateTimeToEventDayString(dateTime: DateTime): String = dateTime.toLocalDate().toString()

    /** The moment as an ISO date-time string with the event zone's offset. */
    fun parseToStringWithTimezone(timestamp: Long, timezone: String): String =
        DateTime(timestamp, DateTimeZone.forID(timezone)).toString()

    /** Whether the day is today or later in the event's time zone; with [includePast] every day counts. */
    fun isUpcomingDay(day: EventDayDomainModel, timezone: String, includePast: Boolean): Boolean =
        includePast || !LocalDate.parse(day.date.take(10)).isBefore(today(timezone))

    /**
     * The day to show first: today when it is one of [days], otherwise the first day still to
     * come (or, with [includePast], the first day), otherwise the last day.
     */
    fun findInitialDay(days: List<EventDayDomainModel>, timezone: String, includePast: Boolean): EventDayDomainModel? {
        val today = today(timezone)
        val sorted = days.sortedBy { it.date }
        return sorted.firstOrNull { LocalDate.parse(it.date.take(10)) == today }
            ?: sorted.firstOrNull { isUpcomingDay(it, timezone, includePast) }
            ?: sorted.lastOrNull()
    }

    private fun today(timezone: String): LocalDate = LocalDate.now(DateTimeZone.forID(timezone))
}
