/*
 * Holds one exhibitor record with its ids, order, contact details, social profiles, two optional
 * pictures, tags and optional video URLs; each Boolean flag is also exposed through an is-prefixed
 * getter that returns the stored value.
 */
package app.valrodor.model

import app.attachment.AttachmentDB as AttachmentDb
import app.attachment.TagDB as TagDb

/**
 * tags is a var, so reassigning it changes the equals and hashCode results, which matters when
 * instances sit in hashed collections.
 */
data class ExhibitorDB(
    val id: Int,
    val uuid: String,
    val eventComponentId: Int,
    val vip: Boolean,
    val order: Int,
    val name: String,
    val subname: String,
    val description: String,
    val forLoggedContact: Boolean,
    val phone: String,
    val email: String,
    val www: String,
    val forLoggedSocialMedia: Boolean,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val googleProfile: String?,
    val linkedProfile: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    val pictureAttachment: AttachmentDb?,
    val vipPictureAttachment: AttachmentDb?,
    var tags: List<TagDb>,
    val videoCallUrl: String?,
    val promotionVideoUrl: String?
) {
    // The generated exhibitor DAO reads the flags through these boolean getters.

    val isVip: Boolean get() = vip

    /**
     * Returns forLoggedContact unchanged, adding no logic of its own.
     */
    val isForLoggedContact: Boolean get() = forLoggedContact

    /**
     * Returns forLoggedSocialMedia unchanged, adding no logic of its own.
     */
    val isForLoggedSocialMedia: Boolean get() = forLoggedSocialMedia
}
