/*
 * Holds the metadata of one exhibitor attachment, linked to its exhibitor by exhibitorId.
 */
package app.valrodor.model

data class ExhibitorAttachmentDB(
    val id: Int,
    val exhibitorId: Int,
    val name: String,
    val fileUrl: String,
    val contentType: String,
    val size: Double
)
