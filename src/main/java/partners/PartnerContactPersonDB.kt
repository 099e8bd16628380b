/*
 * Partner contact person record in which firstName is required, while last name, description,
 * phone, email and picture may be null.
 */
package partners

import app.attachment.AttachmentDB as AttachmentDb

data class PartnerContactPersonDB(
    val id: Int,
    val partnerId: Int,
    val order: Int,
    val firstName: String,
    val lastName: String?,
    val description: String?,
    val phone: String?,
    val email: String?,
    val pictureAttachment: AttachmentDb?
)
