package com.quaderel.domain.bravano.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

class ExhibitorContactPersonDomainModel(
    override val id: String,
    override val firstName: String,
    override val lastName: String,
    override val email: String? = null,
    val avatarAttachment: AttachmentDomainModel?,
    override val position: String? = null,
    override val company: String? = null,
    override val tags: List<ProfileTagDomainModel>? = null,
    val biography: String? = null,
    val phoneNumber: String? = null,
    val vip: Boolean = false,
    val facebookProfile: String? = null,
    val twitterProfile: String? = null,
    val linkedInProfile: String? = null,
    val youtubeProfile: String? = null,
    val instagramProfile: String? = null,
    override val country: String? = null
) : IPerson {

    override val picture: AttachmentDomainModel?
        get() = avatarAttachment

    override val isVerified: Boolean
        get() = vip

    override val phone: String?
        get() = phoneNumber

    override val description: String?
        get() = biography

    // Exhibitor contacts carry no nickname, city, language or website, so those IPerson fields
    // read as null. The person widgets (PersonView, AvatarView) read IPerson.department as the
    // last name, as UserDomainModel's does.
    override val nickname: String?
        get() = null

    override val department: String?
        get() = lastName

    override val city: String?
        get() = null

    override val language: String?
        get() = null

    override val website: String?
        get() = null

    /**
     * Equality covers every constructor property, so two contacts with the same id but any
     * differing field are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExhibitorContactPersonDomainModel) return false

        // A new property must be compared here and also mixed into hashCode, or equal objects
        // could hash differently.
        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (avatarAttachment != other.avatarAttachment) return false
        if (position != other.position) return false
        if (company != other.company) return false
        // List equality is element-wise and order-sensitive, so the same tags in another order
        // make the contacts unequal.
        if (tags != other.tags) return false
        if (biography != other.biography) return false
        if (phoneNumber != other.phoneNumber) return false
        if (vip != other.vip) return false
        if (facebookProfile != other.facebookProfile) return false
        if (twitterProfile != other.twitterProfile) return false
        if (linkedInProfile != other.linkedInProfile) return false
        if (youtubeProfile != other.youtubeProfile) return false
        if (instagramProfile != other.instagramProfile) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, in the same order as equals; Int
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        // Null fields contribute 0, matching equals treating two nulls as equal.
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (avatarAttachment?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (biography?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        // The flag adds 1 when true and 0 when false, e.g. result 10 becomes 310 or 311.
        result = 31 * result + (if (vip) 1 else 0)
        result = 31 * result + (facebookProfile?.hashCode() ?: 0)
        result = 31 * result + (twitterProfile?.hashCode() ?: 0)
        result = 31 * result + (linkedInProfile?.hashCode() ?: 0)
        result = 31 * result + (youtubeProfile?.hashCode() ?: 0)
        result = 31 * result + (instagramProfile?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExhibitorContactPersonDomainModel(id=$id, firstName=$firstName, lastName=$lastName, email=$email, avatarAttachment=$avatarAttachment, position=$position, company=$company, tags=$tags, biography=$biography, phoneNumber=$phoneNumber, vip=$vip, facebookProfile=$facebookProfile, twitterProfile=$twitterProfile, linkedInProfile=$linkedInProfile, youtubeProfile=$youtubeProfile, instagramProfile=$instagramProfile, country=$country)"
    }

}
