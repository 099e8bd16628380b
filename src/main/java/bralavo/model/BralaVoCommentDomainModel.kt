/*
 * Immutable comment tied to one thread by threadId, with its author, text, creation and update
 * timestamps and a flag for comments fetched from the backend.
 */
package bralavo.model

import com.quaderel.domain.user.UserDomainModel

data class BralaVoCommentDomainModel(
    val id: Int,
    val threadId: Int,
    val user: UserDomainModel,
    val message: String,
    val createdAtTimestamp: Long,
    val updatedAtTimestamp: Long,
    val isFetchedFromBackend: Boolean
)
