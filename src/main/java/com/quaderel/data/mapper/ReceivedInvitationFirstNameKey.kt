package com.quaderel.data.mapper

import app.friends3.InvitationStatus

/**
 * It's used when it's necessary to sort [InvitationStatus.ReceivedInvitation].
 * */
object ReceivedInvitationFirstNameKey : (InvitationStatus.ReceivedInvitation) -> Comparable<*>? {

    override fun invoke(it: InvitationStatus.ReceivedInvitation): Comparable<String> {
        // Case-sensitive key: uppercase first names sort before lowercase ones.
        return it.user.firstName
    }
}
