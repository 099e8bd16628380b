package com.quaderel.domain.speakers

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

/**
 * Speaker data shared through IPerson; most contact and profile fields are optional and default to
 * null.
 */
data class SpeakerDomainModel(
    override val id: String,
    val speakerComponentId: Int,
    val uuid: String,
    override val firstName: String,
    override val lastName: String,
    override val position: String?,
    override val company: String?,
    val avatarAttachment: AttachmentDomainModel?,
    val vip: Boolean,
    override val description: String? = null,
    override val country: String? = null,
    val showContactDetails: Boolean? = null,
    val order: Int,
    override val email: String? = null,
    override val tags: List<ProfileTagDomainModel>? = null,
    val biography: String? = null,
    val phoneNumber: String? = null,
    val facebookProfile: String? = null,
    val linkedInProfile: String? = null,
    val twitterProfile: String? = null,
    val youtubeProfile: String? = null,
    val instagramProfile: String? = null
) : IPerson {

    override val picture: AttachmentDomainModel?
        get() = avatarAttachment

    override val isVerified: Boolean
        get() = vip

    override val phone: String?
        get() = phoneNumber

    // Speakers carry no nickname, city, language or website, so those IPerson fields read as null.
    override val nickname: String?
        get() = null

    // What lists and names show after the first name is the surname (as for UserDomainModel: the
    // first commit's getDepartment() returned lastName).
    override val department: String?
        get() = lastName

    override val city: String?
        get() = null

    override val language: String?
        get() = null

    override val website: String?
        get() = null
}
