package com.quaderel.data.mapper

import app.friends3.InvitationStatus

/**
 * It's used when it's necessary to sort [InvitationStatus.SentInvitation].
 * */
object SentInvitationIdKey : (InvitationStatus.SentInvitation) -> Comparable<*>? {

    override fun invoke(it: InvitationStatus.SentInvitation): Comparable<String> {
        // Numeric key, so id 9 comes before id 10.
        return it.user.id
    }
}
