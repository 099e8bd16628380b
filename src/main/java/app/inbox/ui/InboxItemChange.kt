/*
 * Each subclass holds one changed field of an inbox message, so the adapter can update that field
 * alone instead of rebinding the whole row.
 */
package app.inbox.ui

import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.user.UserDomainModel

sealed class InboxItemChange {
    data class Message(val message: String) : InboxItemChange()
    data class Timestamp(val timestamp: String) : InboxItemChange()
    data class User(val user: UserDomainModel) : InboxItemChange()
    data class State(val state: InboxMessageState) : InboxItemChange()
}
