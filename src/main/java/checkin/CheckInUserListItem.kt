/*
 * Pairs a user domain model with its hasSection flag.
 */
package checkin

import com.quaderel.domain.user.UserDomainModel

data class CheckInUserListItem(
    val user: UserDomainModel,
    val hasSection: Boolean
)
