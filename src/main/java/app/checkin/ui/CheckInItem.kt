/*
 * Sealed set of partial row updates that a check-in row applies one field at a time.
 */
package app.checkin.ui

import com.quaderel.domain.user.UserDomainModel

sealed class CheckInItem {
    data class HasSection(val hasSection: Boolean, val title: String) : CheckInItem()
    data class User(val user: UserDomainModel) : CheckInItem()
    data class CheckInStatus(val isCheckedIn: Boolean) : CheckInItem()
}
