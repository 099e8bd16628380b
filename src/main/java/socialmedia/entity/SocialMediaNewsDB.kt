/*
 * A news row linked to its channel by channelId; remoteUrl and image may be null.
 */
package socialmedia.entity

import app.attachment.AttachmentDB as AttachmentDb

data class SocialMediaNewsDB(
    val id: Int,
    val title: String,
    val message: String,
    val uuid: String,
    val type: String,
    val createdAt: Long,
    val remoteUrl: String?,
    val channelId: Int,
    val image: AttachmentDb?
)
