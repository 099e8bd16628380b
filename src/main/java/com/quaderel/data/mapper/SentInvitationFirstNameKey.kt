package com.quaderel.data.mapper

import app.friends3.InvitationStatus

/**
 * It's used when it's necessary to sort [InvitationStatus.SentInvitation].
 * */
object SentInvitationFirstNameKey : (InvitationStatus.SentInvitation) -> Comparable<*>? {

    override fun invoke(it: InvitationStatus.SentInvitation): Comparable<String> {
        // Case-sensitive key: uppercase first names sort before lowercase ones.
        return it.user.firstName
    }
}
