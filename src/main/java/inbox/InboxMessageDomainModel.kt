/*
 * One inbox message with its author, text, string timestamps, state and an optional temporary id.
 */
package inbox

import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.user.UserDomainModel

data class InboxMessageDomainModel(
    val id: Int,
    val tempId: String?,
    val user: UserDomainModel,
    val message: String,
    val createdAt: String,
    val updatedAt: String,
    val state: InboxMessageState
)
