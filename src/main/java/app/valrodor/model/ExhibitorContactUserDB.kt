/*
 * Holds a user contact of an exhibitor, keyed by a String id rather than an Int, with mostly
 * optional profile fields and a showContactDetails flag.
 */
package app.valrodor.model

import app.attachment.AttachmentDB as AttachmentDb
import app.tags.model.UserTag

/**
 * tags is a var, so it can be replaced after construction, and replacing it changes the equals and
 * hashCode results.
 */
data class ExhibitorContactUserDB(
    val id: String,
    val exhibitorId: Int,
    val firstName: String,
    val lastName: String,
    val company: String?,
    val position: String?,
    val biography: String?,
    val phone: String?,
    val email: String?,
    val country: String?,
    val whatIOffer: String?,
    val whatINeed: String?,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val linkedInProfile: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    val showContactDetails: Boolean,
    val pictureAttachment: AttachmentDb?,
    var tags: List<UserTag>
)
