/*
 * Holds one exhibitor contact person linked by exhibitorId, with an order value, required name,
 * description, phone and email strings, and optional social profiles and picture.
 */
package app.valrodor.model

import app.attachment.AttachmentDB as AttachmentDb

data class ExhibitorContactPersonDB(
    val id: Int,
    val exhibitorId: Int,
    val order: Int,
    val firstName: String,
    val lastName: String,
    val description: String,
    val phone: String,
    val email: String,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val googleProfile: String?,
    val linkedProfile: String?,
    val pictureAttachment: AttachmentDb?
)
