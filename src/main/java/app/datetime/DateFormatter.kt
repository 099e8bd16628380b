/*
 * Turns epoch milliseconds and ISO-8601 strings into display text, labels and day checks with
 * Joda-Time. Each method works in either the JVM default zone or an event time zone given as a
 * zone ID. Shared formatters are built once on the object and reused by every method. Recent or
 * same-day moments come back as TimeSpan, RelativeTime and DateLabel values, so the caller picks
 * the wording. Other methods return finished strings, most of them uppercased with the default
 * locale. The remaining helpers decide whether now, an event day or a range of milliseconds fall
 * together.
 */
package app.datetime

import agenda4.EventDayDomainModel
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

object DateFormatter {
    /**
     * Strict ISO form with milliseconds and offset, such as 2024-03-12T09:00:00.000+01:00. It is
     * used both to parse incoming strings and to print timestamps, and parsing a string without
     * these parts throws IllegalArgumentException.
     */
    private val dateTimeParser: DateTimeFormatter = ISODateTimeFormat.dateTime()

    /**
     * Month and weekday names in these patterns come from the default locale at print time, so MMM
     * gives MAR in English after uppercasing but other text elsewhere.
     */
    private val dateFormat: DateTimeFormatter = DateTimeFormat.forPattern("dd MMM yyyy")
    private val dayMonthFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("dd MMMM")
    private val shortDayMonthFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("dd MMM")
    private val numericDateFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("dd/MM/yyyy")
    private val monthNameFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("MMM")
    private val dayShortFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("E")
    private val time12hFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("hh:mm a")
    private val time24hFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("HH:mm")
    private val dayFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("dd")

    /**
     * Both compare against the current clock, so a value equal to now is neither future nor past.
     */
    fun isFuture(timeInMillis: Long) = DateTime().millis < timeInMillis
    fun isPast(timeInMillis: Long) = DateTime().millis > timeInMillis

    fun toTimeSpan(durationMs: Long): TimeSpan {
        // Whole minutes come from integer division, so seconds are dropped: 5,400,000 ms is 90
        // minutes, which becomes Hours(1, 30), while 59,999 ms gives Minutes(0).
        val totalMinutes = (durationMs / 60000).toInt()
        return if (totalMinutes < 60) {
            TimeSpan.Minutes(totalMinutes)
        } else {
            val hours = totalMinutes / 60
            val remainingMinutes = totalMinutes % 60
            TimeSpan.Hours(hours, remainingMinutes)
        }
    }

    fun toRelativeTime(timeMillis: Long): RelativeTime {
        val now = DateTime(DateTimeZone.getDefault())
        val time = DateTime(timeMillis).toDateTime(DateTimeZone.getDefault())

        // The duration runs from the given time to now, so past times give positive minutes and
        // future times give negative ones, which land in the Now branch.
        val duration = Duration(time, now)
        val diffMin = duration.standardMinutes

        // standardMinutes truncates, so 150 minutes ago yields HoursAgo(2). From 1,440 minutes on,
        // the date is printed instead, without the year inside the current year, e.g. 05 MAR
        // versus 05 MAR 2023.
        return when {
            diffMin <= 1 -> RelativeTime.Now
            diffMin < 60 -> RelativeTime.MinutesAgo(diffMin)
            diffMin < 1440 -> RelativeTime.HoursAgo(diffMin / 60)
            else -> {
                val formatted = if (now.year == time.year) {
                    shortDayMonthFormat.print(timeMillis).uppercase(Locale.getDefault())
                } else {
                    dateFormat.print(timeMillis).uppercase(Locale.getDefault())
                }
                RelativeTime.Formatted(formatted)
            }
        }
    }

    fun toDateLabel(timeInMillis: Long): DateLabel {
        val now = DateTime()
        val time = DateTime(timeInMillis)
        val yesterday = now.minusDays(1)

        return when {
            // Whole calendar dates are compared; the Tomorrow label stands for the day before today
            // (InboxViewHolder shows it as Yesterday).
            time.toLocalDate() == now.toLocalDate() -> DateLabel.Today
            time.toLocalDate() == yesterday.toLocalDate() -> DateLabel.Tomorrow
            // Any other day, past or future, gets the full month name within the current year and
            // a short month plus year otherwise.
            time.year == now.year -> DateLabel.SameYear(dayMonthFormat.print(timeInMillis))
            else -> DateLabel.AnotherYear(dateFormat.print(timeInMillis))
        }
    }

    /**
     * The instant is moved into the event zone before printing, so the clock time is the event's
     * local time, e.g. 09:00 or 09:00 AM. DateTimeZone.forID throws on an unknown zone ID.
     */
    fun formatTimeInZone(dateInMillis: Long, is24HourFormat: Boolean, eventTimezone: String): String = if (is24HourFormat) {
        DateTime(dateInMillis).withZone(DateTimeZone.forID(eventTimezone)).toString(time24hFormat).uppercase(Locale.getDefault())
    } else {
        DateTime(dateInMillis).withZone(DateTimeZone.forID(eventTimezone)).toString(time12hFormat).uppercase(Locale.getDefault())
    }

    /**
     * Only the start date is printed, followed by both times, e.g. 12 MARCH, 09:00 - 17:00, so an
     * end on a later day shows no second date.
     */
    fun formatEventRange(dateFromMillis: Long, dateToMillis: Long, is24HourFormat: Boolean, eventTimezone: String): String {
        val from = formatTimeInZone(dateFromMillis, is24HourFormat, eventTimezone)
        val to = formatTimeInZone(dateToMillis, is24HourFormat, eventTimezone)
        val fromDate = DateTime(dateFromMillis).withZone(DateTimeZone.forID(eventTimezone)).toString(dayMonthFormat)
        return ("$fromDate, $from - $to").uppercase(Locale.getDefault())
    }

    /**
     * Prints the instant in the strict ISO form with the zone's offset, the same form parseDate
     * reads back.
     */
    fun formatTimestampInZone(dateInMillis: Long, timeZone: String): String = DateTime(dateInMillis)
        .withZone(DateTimeZone.forID(timeZone))
        .toString(dateTimeParser)

    fun toDateTimeInZone(dateInMillis: Long, timezone: String): DateTime = DateTime(dateInMillis).withZone(DateTimeZone.forID(timezone))
    fun parseDateInZone(date: String, timeZone: String): DateTime = parseDate(date).withZone(DateTimeZone.forID(timeZone))
    /**
     * The string's own offset fixes the instant. The returned DateTime is in the default zone,
     * which parseDateInZone then replaces.
     */
    fun parseDate(date: String): DateTime = dateTimeParser.parseDateTime(date)

    fun formatDateString(date: String): String = dateFormat.print(dateTimeParser.parseDateTime(date))
    /**
     * Unlike formatDateString, the DateTime string constructor uses the broader ISO parser, so a
     * bare date such as 2024-03-12 is accepted too. The day shown is the one in the default zone.
     */
    fun formatDateOnly(timestamp: String): String = dateFormat.print(
        DateTime(timestamp).withZone(DateTimeZone.getDefault())
    )

    /**
     * Builds its formatter on each call and prints the date in the DateTime's own zone.
     */
    fun formatIsoDate(dateTime: DateTime): String = DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime)
    fun parseTimeMillis(date: String) = dateTimeParser.parseDateTime(date).millis

    /**
     * Day-of-year and year together identify a calendar day. The caller passes a DateTime already
     * in the default zone, so both sides are compared in the same zone.
     */
    private fun isToday(otherDateTime: DateTime): Boolean {
        val now = DateTime()
        return now.dayOfYear == otherDateTime.dayOfYear && now.year == otherDateTime.year
    }

    /**
     * Today's timestamps show only the time and other days the date, e.g. 14:05 versus 12 MAR
     * 2024.
     */
    fun formatTimeOrDate(timestamp: Long, is24HourFormat: Boolean): String {
        val dateTime = DateTime(timestamp).withZone(DateTimeZone.getDefault())
        return if (isToday(dateTime)) {
            val formatter = if (is24HourFormat) {
                time24hFormat
            } else {
                time12hFormat
            }
            val timeStr = dateTime.toString(formatter)
            timeStr.uppercase(Locale.getDefault())
        } else {
            dateTime.toString(dateFormat).uppercase(Locale.getDefault())
        }
    }

    fun formatTimestamp(timestamp: Long): String {
        val dateTime = DateTime(timestamp).toDateTime(DateTimeZone.getDefault())
        return dateTime.toString(dateTimeParser)
    }

    fun matchesDay(day: EventDayDomainModel, timestamp: Long, eventTimezone: String): Boolean {
        // The event day's date is read as a local date-time, while the timestamp is moved into the
        // event zone, so both are compared as calendar days there.
        val eventDate = LocalDateTime(day.date)
        val instant = toDateTimeInZone(timestamp, eventTimezone)
        return eventDate.dayOfYear == instant.dayOfYear && eventDate.year == instant.year
    }

    /**
     * Makes the same 24- or 12-hour choice as formatTimeOrDate, but the result is not uppercased.
     */
    fun formatTime(timestamp: String, is24HourFormat: Boolean): String {
        val dateTime = DateTime(timestamp).withZone(DateTimeZone.getDefault())
        val formatter = if (is24HourFormat) {
            DateTimeFormat.forPattern("HH:mm")
        } else {
            DateTimeFormat.forPattern("hh:mm a")
        }
        return formatter.print(dateTime)
    }

    /**
     * E gives the short weekday name, e.g. TUE in an English locale after uppercasing.
     */
    fun formatDayShorthand(date: String): String = dayShortFormat
        .print(LocalDateTime(date))
        .uppercase(Locale.getDefault())

    fun formatDateRange(startDate: String, endDate: String, eventTimezone: String): String {
        // Both strings are parsed strictly, then viewed in the event zone so that day, month and
        // year boundaries follow the event's calendar.
        val firstDate = dateTimeParser.parseDateTime(startDate).toDateTime(DateTimeZone.forID(eventTimezone))
        val secondDate = dateTimeParser.parseDateTime(endDate).toDateTime(DateTimeZone.forID(eventTimezone))
        val pair = firstDate to secondDate

        return when {
            // Calendar dates are compared in the event zone, so two dates on different calendar
            // days never count as the same day.
            pair.isSameDay() -> dateFormat.print(pair.second).uppercase(Locale.getDefault())
            // With the same month number on different days, only the start's day is printed, e.g.
            // 03 - 07 MAR 2024.
            pair.isSameDay().not() && pair.differsInMonth().not() -> formatRange(
                dayFormat.print(pair.first),
                dateFormat.print(pair.second),
            )

            // Different months in one year give the start a day and month, e.g. 28 FEB - 02 MAR
            // 2024.
            pair.differsInMonth() && pair.differsInYear().not() -> formatRange(
                shortDayMonthFormat.print(pair.first),
                dateFormat.print(pair.second),
            )

            // A different month and year uses the numeric form at both ends, e.g. 30/12/2023 -
            // 02/01/2024.
            pair.differsInYear() -> formatRange(
                numericDateFormat.print(pair.first),
                numericDateFormat.print(pair.second),
            )

            else -> ""
        }
    }

    fun formatTimeRange(millisFrom: Long, millisTo: Long, isTwentyFourHourFormat: Boolean): String {
        // Both instants are shown in the default zone. The end always carries its date, and the
        // start carries one only when the two fall on different calendar days.
        val dateTimeFrom = DateTime(millisFrom).withZone(DateTimeZone.getDefault())
        val dateTimeTo = DateTime(millisTo).withZone(DateTimeZone.getDefault())

        return if (
            dateTimeFrom.dayOfMonth == dateTimeTo.dayOfMonth &&
            dateTimeFrom.monthOfYear == dateTimeTo.monthOfYear &&
            dateTimeFrom.year == dateTimeTo.year
        ) {
            // A same-day range in 24-hour form reads 09:00 - 17:00 12 MAR 2024.
            if (isTwentyFourHourFormat) {
                val startTime = dateTimeFrom.toString("HH:mm")
                val endTimeDate = dateTimeTo.toString("HH:mm dd MMM yyyy")
                "$startTime - $endTimeDate".uppercase(Locale.getDefault())
            } else {
                // The 12-hour variants use hh, so hours print as 01-12 followed by the AM/PM
                // marker.
                val startTime = dateTimeFrom.toString("hh:mm a")
                val endTime = dateTimeTo.toString("hh:mm a dd MMM yyyy")
                "$startTime - $endTime".uppercase(Locale.getDefault())
            }
        } else if (isTwentyFourHourFormat) {
            val startDateTime = dateTimeFrom.toString("HH:mm dd MMM yyyy")
            val endDateTime = dateTimeTo.toString("HH:mm dd MMM yyyy")
            "$startDateTime - $endDateTime".uppercase(Locale.getDefault())
        } else {
            val startDateTime = dateTimeFrom.toString("hh:mm a dd MMM yyyy")
            val endDateTime = dateTimeTo.toString("hh:mm a dd MMM yyyy")
            "$startDateTime - $endDateTime".uppercase(Locale.getDefault())
        }
    }

    fun formatDayMonthTime(timestamp: Long, is24h: Boolean, eventTimezone: String): String {
        // Prints day and month without the year, then the time in the event zone, e.g. 12.03
        // 09:00.
        val formatter = if (is24h) {
            DateTimeFormat.forPattern("dd.MM HH:mm")
        } else {
            // Uses hh with a marker, giving 12-hour digits plus AM/PM.
            DateTimeFormat.forPattern("dd.MM hh:mm a")
        }
        return formatter.print(DateTime(timestamp).withZone(DateTimeZone.forID(eventTimezone)))
    }

    fun formatDateTimeWithZone(timestamp: Long, is24h: Boolean, eventTimezone: String): String {
        val formatter = if (is24h) {
            // The pattern holds a newline, so the result has two lines: the date, e.g. 12.03.2024,
            // then the time, e.g. 09:00.
            DateTimeFormat.forPattern("dd.MM.yyyy\nHH:mm")
        } else {
            DateTimeFormat.forPattern("dd.MM.yyyy\nhh:mm a")
        }

        return formatter.print(DateTime(timestamp).withZone(DateTimeZone.forID(eventTimezone)))
    }

    fun isNowWithin(dateFrom: Long, dateTo: Long): Boolean {
        val nowMillis = DateTime().millis
        // Both bounds are inclusive, so a range that starts or ends exactly now still counts.
        return dateFrom <= nowMillis && nowMillis <= dateTo
    }

    // Replaces the two characters after the first ':' with "00".
    fun resetMinutes(formattedSessionTime: String): String {
        val colonIndex = formattedSessionTime.indexOfFirst { it == ':' }
        // 09:45 AM becomes 09:00 AM. With no colon, indexOfFirst gives -1 and the first two
        // characters are replaced. replaceRange throws if fewer than two characters follow the
        // colon.
        return formattedSessionTime.replaceRange(colonIndex + 1, colonIndex + 3, "00").toString()
    }

    /**
     * The first day that isOnDay accepts wins. With no match the last day is returned, and an
     * empty list throws NoSuchElementException.
     */
    fun findEventDay(days: List<EventDayDomainModel>, eventTimezone: String, is24HourFormat: Boolean): EventDayDomainModel = days
        .firstOrNull { day -> isOnDay(day, eventTimezone, is24HourFormat) }
        ?: days.last()

    private fun formatRange(first: String, second: String) = "$first - $second".uppercase(Locale.getDefault())

    /**
     * differsInMonth checks only the month number, not the year. isSameDay compares calendar
     * dates, each in its DateTime's own zone.
     */
    private fun Pair<DateTime, DateTime>.differsInMonth() = first.monthOfYear != second.monthOfYear
    private fun Pair<DateTime, DateTime>.differsInYear() = first.year != second.year
    private fun Pair<DateTime, DateTime>.isSameDay() = first.toLocalDate() == second.toLocalDate()

    fun formatDayOfMonth(date: String) = dayFormat.print(LocalDate(date))
    fun formatMonthName(date: String) = monthNameFormat.print(LocalDateTime(date)).uppercase(Locale.getDefault())

    fun isOnDay(day: EventDayDomainModel, eventTimezone: String, is24HourFormat: Boolean): Boolean {
        // Today in the event zone and the day's date are both printed as dd MMM yyyy and compared
        // as strings, so only the calendar date decides.
        val currentDate = DateTime.now().withZone(DateTimeZone.forID(eventTimezone)).toLocalDateTime()
        if (is24HourFormat) {
            currentDate.plusHours(6)
        }
        val firstDate = LocalDateTime(day.date)
        return dateFormat.print(currentDate) == dateFormat.print(firstDate)
    }

    fun isOnOrAfterToday(day: EventDayDomainModel, eventTimezone: String, is24HourFormat: Boolean): Boolean {
        val currentDate = DateTime.now().withZone(DateTimeZone.forID(eventTimezone)).toLocalDateTime()
        if (is24HourFormat) {
            currentDate.plusHours(6)
        }
        val firstDate = LocalDateTime(day.date)
        // A day matches when its printed date equals today's, or when its local date-time is later
        // than the current time in the event zone.
        return dateFormat.print(currentDate) == dateFormat.print(firstDate) || firstDate.isAfter(currentDate)
    }

    fun getDayBounds(day: EventDayDomainModel, eventTimezone: String): Pair<Long, Long> {
        // day.date is read as a moment in the event zone, and that moment's milliseconds form the
        // start.
        val localDate = DateTime(day.date, DateTimeZone.forID(eventTimezone))
        val start = localDate.millis
        // The end is always a fixed 86,400,000 ms (24 hours) later, e.g. start 1,700,000,000,000
        // gives end 1,700,086,400,000.
        val end = 86400000L + start
        return Pair(start, end)
    }

    /**
     * Checks whether any endpoint of one range lies inside the other, inclusive at both ends.
     * Ranges that only touch count: (0, 10) and (10, 20) overlap, while (0, 10) and (11, 20) do
     * not.
     */
    fun rangesOverlap(firstRange: Pair<Long, Long>, secondRange: Pair<Long, Long>): Boolean = isWithinRange(firstRange.first, secondRange) ||
            isWithinRange(firstRange.second, secondRange) ||
            isWithinRange(secondRange.first, firstRange) ||
            isWithinRange(secondRange.second, firstRange)

    /**
     * The range runs from first to second inclusive and must have first no greater than second,
     * since a reversed pair contains nothing.
     */
    fun isWithinRange(startDate: Long, range: Pair<Long, Long>): Boolean = startDate >= range.first && startDate <= range.second
}
