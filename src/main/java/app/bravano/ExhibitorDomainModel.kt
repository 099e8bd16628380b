/*
 * Holds one exhibitor's full profile as an immutable value: identity, ordering and VIP flag,
 * contact details, social links, pictures, contacts, tags, map locations, video links and
 * attachments.
 */
package app.bravano

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.bravano.model.ExhibitorTagDomainModel
import interactive.map.InteractiveMapLocationDomainModel

/**
 * The four list fields default to empty lists, so callers may leave them out, while every nullable
 * profile, picture and URL field must be passed explicitly. Being a data class, equality compares
 * every field, including the full contents of those lists.
 */
data class ExhibitorDomainModel(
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
    val pictureAttachment: AttachmentDomainModel?,
    val vipPictureAttachment: AttachmentDomainModel?,
    val contactListItems: List<ContactItem> = emptyList(),
    val tags: List<ExhibitorTagDomainModel> = emptyList(),
    val interactiveMapLocations: List<InteractiveMapLocationDomainModel> = emptyList(),
    val videoCallUrl: String?,
    val promotionVideoUrl: String?,
    val attachments: List<AttachmentDomainModel> = emptyList()
)
