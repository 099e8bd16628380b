/*
 * Holds one exhibitor contact person and presents it as an IPerson, mostly by handing the
 * interface getters its own constructor values. The private backing values keep the raw last name,
 * e-mail, company and country out of the public API, so they are reachable only through those
 * getters. Equality, hashing and the text form are written out by hand over all seventeen
 * constructor values, so all three must be changed together whenever a value is added or removed.
 */
package com.quaderel.domain.bravano.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

/**
 * Callers must pass the id, first name, last name and avatar, which may be null. Every other value
 * defaults to null, except vip, which defaults to false.
 */
class ExhibitorContactPersonDomainModel(
    override val id: String,
    override val firstName: String,
    private val lastNameField: String,
    private val emailField: String? = null,
    val avatarAttachment: AttachmentDomainModel?,
    override val position: String? = null,
    private val companyField: String? = null,
    override val tags: List<ProfileTagDomainModel>? = null,
    val biography: String? = null,
    val phoneNumber: String? = null,
    val vip: Boolean = false,
    val facebookProfile: String? = null,
    val twitterProfile: String? = null,
    val linkedInProfile: String? = null,
    val youtubeProfile: String? = null,
    val instagramProfile: String? = null,
    private val countryField: String? = null
) : IPerson {

    /**
     * Returns the avatar attachment unchanged, so a null avatar means the person has no picture.
     */
    override val picture: AttachmentDomainModel?
        get() = avatarAttachment

    /**
     * True exactly when the vip flag was set at construction.
     */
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

    /**
     * IPerson's lastName is non-nullable, so a missing Twitter link becomes an empty string here
     * instead of null.
     */
    override val lastName: String
        get() = twitterProfile.orEmpty()

    override val description: String?
        get() = linkedInProfile

    override val city: String?
        get() = instagramProfile

    override val website: String?
        get() = youtubeProfile

    /**
     * Only another ExhibitorContactPersonDomainModel can be equal. A different IPerson
     * implementation is never equal, even when every getter returns the same value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExhibitorContactPersonDomainModel) return false

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastNameField != other.lastNameField) return false
        if (emailField != other.emailField) return false
        if (avatarAttachment != other.avatarAttachment) return false
        if (position != other.position) return false
        if (companyField != other.companyField) return false
        // List equality compares element by element, so the same tags in a different order make
        // the two objects unequal.
        if (tags != other.tags) return false
        if (biography != other.biography) return false
        if (phoneNumber != other.phoneNumber) return false
        if (vip != other.vip) return false
        if (facebookProfile != other.facebookProfile) return false
        if (twitterProfile != other.twitterProfile) return false
        if (linkedInProfile != other.linkedInProfile) return false
        if (youtubeProfile != other.youtubeProfile) return false
        if (instagramProfile != other.instagramProfile) return false
        if (countryField != other.countryField) return false

        return true
    }

    /**
     * Folds the same values in the same order as equals, using a multiplier of 31, so equal
     * objects always hash alike. A null value adds 0, and vip adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastNameField.hashCode()
        result = 31 * result + (emailField?.hashCode() ?: 0)
        result = 31 * result + (avatarAttachment?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (companyField?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (biography?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (if (vip) 1 else 0)
        result = 31 * result + (facebookProfile?.hashCode() ?: 0)
        result = 31 * result + (twitterProfile?.hashCode() ?: 0)
        result = 31 * result + (linkedInProfile?.hashCode() ?: 0)
        result = 31 * result + (youtubeProfile?.hashCode() ?: 0)
        result = 31 * result + (instagramProfile?.hashCode() ?: 0)
        result = 31 * result + (countryField?.hashCode() ?: 0)
        return result
    }

    /**
     * The private fields are printed under the labels lastName, email, company and country. The
     * printed lastName is therefore the raw last name, not what the lastName getter returns.
     */
    override fun toString(): String {
        return "ExhibitorContactPersonDomainModel(id=$id, firstName=$firstName, lastName=$lastNameField, email=$emailField, avatarAttachment=$avatarAttachment, position=$position, company=$companyField, tags=$tags, biography=$biography, phoneNumber=$phoneNumber, vip=$vip, facebookProfile=$facebookProfile, twitterProfile=$twitterProfile, linkedInProfile=$linkedInProfile, youtubeProfile=$youtubeProfile, instagramProfile=$instagramProfile, country=$countryField)"
    }

}
