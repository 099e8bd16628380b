/*
 * Callbacks for taps on an invitation row: accept, cancel, or open the user's profile.
 */
package com.quaderel.app.ui.global.friends.invitations

import com.quaderel.domain.user.UserDomainModel

interface InvitationsUserActions {
    fun onAcceptInvitation(user: UserDomainModel)
    fun onUserClicked(user: UserDomainModel)
    fun onCancelInvitation(user: UserDomainModel)
}
