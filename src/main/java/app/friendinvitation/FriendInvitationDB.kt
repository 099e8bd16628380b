/*
 * Pairs a user id with an InvitationState for one invitation.
 */
package app.friendinvitation

import app.friends3.InvitationState

data class FriendInvitationDB(

    val userId: String,
    val type: InvitationState

)
