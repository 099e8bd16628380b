/*
 * Immutable thread post carrying its author, text, like and comment counters, timestamps, an
 * optional image and highlight, sticky and liked flags. The sticky title, sticky avatar and last
 * comment default to null and may be omitted, and lastComment embeds a full comment model.
 */
package bralavo.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.user.UserDomainModel

data class BralaVoThreadDomainModel(
    val id: Int,
    val message: String,
    val isHighlighted: Boolean,
    val isSticky: Boolean,
    val stickyTitle: String? = null,
    val stickyAvatarAttachment: AttachmentDomainModel? = null,
    val likesCount: Int,
    val commentsCount: Int,
    val uuid: String,
    val user: UserDomainModel,
    val createdAt: Long,
    val updatedAt: Long,
    val image: AttachmentDomainModel?,
    val lastComment: BralaVoCommentDomainModel? = null,
    val isLiked: Boolean,
)
