/*
 * Stores one audiovisual item under a category, with an optional link URL and attachment.
 */
package audiovisual

import app.attachment.AttachmentDB as AttachmentDb

data class AudioVisualDB(
    val id: Int,
    val jalveTecCategoryId: Int,
    val title: String,
    val type: String,
    val linkUrl: String?,
    val attachment: AttachmentDb?
)
