/*
 * Bundles one FriendInvitationDB with the list of UserRecord values kept alongside it.
 */
package app.friendinvitation

import app.tags.model.UserRecord

data class FriendInvitationWithUserDB(

    val friendInvitation: FriendInvitationDB,
    val users: List<UserRecord>

)
