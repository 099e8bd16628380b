/*
 * Holds one thread row with its counters, flags and timestamps. The last comment id and the image
 * attachment may be null.
 */
package app.feed.db

import app.attachment.AttachmentDB as AttachmentDb

data class BralaVoThreadDB(
    val id: Int,
    val channelId: Int,
    val userId: String,
    val lastCommentId: Int?,

    val message: String,

    val isHighlighted: Boolean,
    val isSticky: Boolean,

    val likesCounter: Int,
    val isLiked: Boolean,

    val commentsCounter: Int,

    val createdAt: Long,
    val updatedAt: Long,

    val uuid: String,

    val imageAttachment: AttachmentDb?,
)
