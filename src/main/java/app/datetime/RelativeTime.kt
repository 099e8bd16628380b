package app.datetime

/**
 * Result of toRelativeTime: now, minutes or hours ago, or a formatted date.
 */
sealed class RelativeTime {
    object Now : RelativeTime()
    data class MinutesAgo(val minutes: Long) : RelativeTime()
    data class HoursAgo(val hours: Long) : RelativeTime()
    data class Formatted(val formattedDate: String) : RelativeTime()
}
