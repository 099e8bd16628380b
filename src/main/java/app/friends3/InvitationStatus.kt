/*
 * Sent and received invitation rows each carry a user, the two header rows are singletons, and
 * each case fixes a distinct value from 0 to 3.
 */
package app.friends3

import com.quaderel.domain.user.UserDomainModel

sealed class InvitationStatus(val value: Int) {
    data class SentInvitation(val user: UserDomainModel) : InvitationStatus(0)
    data class ReceivedInvitation(val user: UserDomainModel) : InvitationStatus(1)
    object ReceivedHeader : InvitationStatus(2)
    object SentHeader : InvitationStatus(3)
}
