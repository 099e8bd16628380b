/*
 * Carries a list of FriendInvitationDB values together with a list of UserRecord values.
 */
package app.friendinvitation

import app.tags.model.UserRecord

data class FriendInvitationsInsertModel(

    val friendInvitations: List<FriendInvitationDB>,
    val users: List<UserRecord>

)
