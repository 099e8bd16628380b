package app.datetime

/**
 * Duration from toTimeSpan: minutes below an hour, otherwise hours plus leftover minutes.
 */
sealed class TimeSpan {
    data class Minutes(val minutes: Int) : TimeSpan()
    data class Hours(val hours: Int, val minutes: Int) : TimeSpan()
}
