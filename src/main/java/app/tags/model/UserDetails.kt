/*
 * Holds a user's profile and contact fields, keyed by userId, with value equality. Two instances
 * are equal only when all fourteen fields match, and a nullable field compares equal when both
 * sides are null. hashCode folds the same fields in the same order, so equal objects always hash
 * alike.
 */
package app.tags.model

class UserDetails(
    val userId: String,
    val email: String,
    val country: String?,
    val biography: String?,
    val phoneNumber: String?,
    val whatIOffer: String?,
    val whatINeed: String?,
    val facebookUrl: String?,
    val twitterUrl: String?,
    val linkedInUrl: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    val showContactDetails: Boolean,
    val externalUuid: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UserDetails) {
            return false
        }

        // userId is checked first, so records for different users are rejected before any other
        // field is compared.
        if (userId != other.userId) {
            return false
        }

        if (email != other.email) {
            return false
        }

        if (country != other.country) {
            return false
        }

        if (biography != other.biography) {
            return false
        }

        if (phoneNumber != other.phoneNumber) {
            return false
        }

        if (whatIOffer != other.whatIOffer) {
            return false
        }

        if (whatINeed != other.whatINeed) {
            return false
        }

        if (facebookUrl != other.facebookUrl) {
            return false
        }

        if (twitterUrl != other.twitterUrl) {
            return false
        }

        if (linkedInUrl != other.linkedInUrl) {
            return false
        }

        if (youtubeProfile != other.youtubeProfile) {
            return false
        }

        if (instagramProfile != other.instagramProfile) {
            return false
        }

        if (showContactDetails != other.showContactDetails) {
            return false
        }

        if (externalUuid != other.externalUuid) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, and Int
        // overflow wraps silently.
        var result = userId.hashCode()
        result = 31 * result + email.hashCode()
        // A null field adds 0, so a null country and a country whose string hash is 0 add the same
        // amount here; equals still tells them apart.
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (biography?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (whatIOffer?.hashCode() ?: 0)
        result = 31 * result + (whatINeed?.hashCode() ?: 0)
        result = 31 * result + (facebookUrl?.hashCode() ?: 0)
        result = 31 * result + (twitterUrl?.hashCode() ?: 0)
        result = 31 * result + (linkedInUrl?.hashCode() ?: 0)
        result = 31 * result + (youtubeProfile?.hashCode() ?: 0)
        result = 31 * result + (instagramProfile?.hashCode() ?: 0)
        // The flag adds 1 when true and 0 when false, so two otherwise equal records differ by
        // exactly 31 at this step before the final multiply.
        result = 31 * result + (if (showContactDetails) 1 else 0)
        result = 31 * result + (externalUuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text includes every field, email and phone number among them, so anything that logs
        // this object writes out contact details.
        return "UserDetailsDB(userId=$userId, email=$email, country=$country, " +
                "biography=$biography, phoneNumber=$phoneNumber, whatIOffer=$whatIOffer, " +
                "whatINeed=$whatINeed, facebookUrl=$facebookUrl, twitterUrl=$twitterUrl, " +
                "linkedInUrl=$linkedInUrl, youtubeProfile=$youtubeProfile, " +
                "instagramProfile=$instagramProfile, showContactDetails=$showContactDetails, " +
                "externalUuid=$externalUuid)"
    }
}
