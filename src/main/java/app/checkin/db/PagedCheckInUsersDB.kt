/*
 * Wraps one page of check-in users with an item count and a flag for further pages.
 */
package app.checkin.db

data class PagedCheckInUsersDB(
    val users: List<CheckInUserDB>,
    val allItems: Int,
    val hasMoreItems: Boolean
)
