/*
 * Holds one inbox message record, linked to a thread and a user by their ids.
 */
package app.inbox.db

import com.quaderel.domain.inbox.InboxMessageState

data class InboxMessageDB(
    val id: Int,
    val message: String,
    val tempId: String?,
    val createdAt: String,
    val updatedAt: String,
    val threadId: Int,
    val userId: String,
    val state: InboxMessageState
)
