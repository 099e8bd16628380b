/*
 * Holds one interactive map, with its component id, display order and an optional image.
 */
package app.interactivemap.db

import app.attachment.AttachmentDB as AttachmentDb

data class InteractiveMapDB(
    val id: Int,
    val componentId: Int,
    val name: String,
    val order: Int,
    val image: AttachmentDb?
)
