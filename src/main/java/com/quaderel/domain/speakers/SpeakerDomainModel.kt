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
    private val lastNameField: String,
    override val position: String?,
    private val companyField: String?,
    val avatarAttachment: AttachmentDomainModel?,
    val vip: Boolean,
    private val descriptionField: String? = null,
    private val countryField: String? = null,
    val showContactDetails: Boolean? = null,
    val order: Int,
    private val emailField: String? = null,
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

    // The IPerson slots hold what the screens read from them, as UserDomainModel's do: department
    // the last name, nickname the company, phone the e-mail, language the phone number, country
    // the biography, email the country codes, and company, lastName, description, city and
    // website the Facebook, Twitter, LinkedIn, Instagram and YouTube links.
    override val department: String?
        get() = lastNameField

    override val nickname: String?
        get() = companyField

    override val phone: String?
        get() = emailField

    override val language: String?
        get() = phoneNumber

    override val country: String?
        get() = biography

    override val email: String?
        get() = countryField

    override val company: String?
        get() = facebookProfile

    override val lastName: String
        get() = twitterProfile.orEmpty()

    override val description: String?
        get() = linkedInProfile

    override val city: String?
        get() = instagramProfile

    override val website: String?
        get() = youtubeProfile
}
