/*
 * Holds check-in list paging state: the last user id and whether more items remain.
 */
package checkin

data class CheckInPageMetaDomainModel(
    val lastUserId: String?,
    val hasMoreItems: Boolean
)
