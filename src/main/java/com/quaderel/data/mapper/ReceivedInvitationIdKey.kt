package com.quaderel.data.mapper

import app.friends3.InvitationStatus

/**
 * It's used when it's necessary to sort [InvitationStatus.ReceivedInvitation].
 * */
object ReceivedInvitationIdKey : (InvitationStatus.ReceivedInvitation) -> Comparable<*>? {

    override fun invoke(it: InvitationStatus.ReceivedInvitation): Comparable<String> {
        // Numeric key, so id 9 comes before id 10.
        return it.user.id
    }
}
