/*
 * Day labels chosen by toDateLabel; the dated variants carry preformatted text.
 */
package app.datetime

sealed class DateLabel {
    object Today : DateLabel()
    object Tomorrow : DateLabel()
    data class SameYear(val formattedDate: String) : DateLabel()
    data class AnotherYear(val formattedDate: String) : DateLabel()
}
