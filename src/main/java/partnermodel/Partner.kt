package partnermodel

import com.quaderel.domain.attachment.AttachmentDomainModel

/**
 * A partner (sponsor) of an event component, as the partner screens, the search and the
 * preloading worker show it. The fields follow the stored partner row; the contact and social
 * fields may be hidden from attendees who are not the event's owner.
 */
data class Partner(
    val id: Int,
    val categoryId: Int,
    val order: Int,
    val name: String,
    val subname: String?,
    val description: String?,
    val isContactHidden: Boolean,
    val phone: String?,
    val email: String?,
    val website: String?,
    val isSocialHidden: Boolean,
    val facebookUrl: String?,
    val twitterUrl: String?,
    val googleUrl: String?,
    val linkedInUrl: String?,
    val youtubeUrl: String?,
    val instagramUrl: String?,
    val logo: AttachmentDomainModel?
) {
    /** The line under the name: the partner's scope of sponsoring, or the position of a person. */
    val scope: String? get() = subname

    val position: String? get() = subname

    /** The partner's picture, which is its logo. */
    val pictureAttachment: AttachmentDomainModel? get() = logo
}
