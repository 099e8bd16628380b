/*
 * Carries one page of users together with the total item count and whether more items remain.
 */
package app.users

import com.quaderel.domain.user.UserDomainModel

data class PagedUsersDomainModel(
    val users: List<UserDomainModel>,
    val allItems: Int,
    val hasMoreItems: Boolean
)
