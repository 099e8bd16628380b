/*
 * Holds one partner's record: a required name, with subname, description, phone, email, web
 * address, social profile links and picture all nullable. It also carries the forLoggedContact and
 * forLoggedSocialMedia flags.
 */
package partners

import app.attachment.AttachmentDB as AttachmentDb

data class PartnerDB(
    val id: Int,
    val partnersCategoryId: Int,
    val order: Int,
    val name: String,
    val subname: String?,
    val description: String?,
    val forLoggedContact: Boolean,
    val phone: String?,
    val email: String?,
    val www: String?,
    val forLoggedSocialMedia: Boolean,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val googleProfile: String?,
    val linkedProfile: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    val pictureAttachment: AttachmentDb?
)
