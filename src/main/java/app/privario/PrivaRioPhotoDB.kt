/*
 * Immutable photo record that pairs an image attachment with its owner, creation time, like count
 * and liked and reported flags.
 */
package app.privario

import app.attachment.AttachmentDB as AttachmentDb

data class PrivaRioPhotoDB(
    val id: Int,
    val userId: String,
    val componentId: Int,
    val createdAtTimestamp: Long,
    val likesCounter: Int,
    val imageAttachment: AttachmentDb,
    val isLiked: Boolean,
    val isReported: Boolean
)
