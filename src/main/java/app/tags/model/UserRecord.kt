/*
 * Holds a user's identity, QR code, optional job fields, tags and optional avatar attachment, with
 * equality and hashing over all eight fields.
 */
package app.tags.model

import app.attachment.AttachmentDB as AttachmentDb

class UserRecord(
    val id: String,
    val firstName: String,
    val lastName: String,
    val qrCode: String,
    val position: String?,
    val company: String?,
    val tags: List<UserTag>,
    val avatarAttachment: AttachmentDb?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UserRecord) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (firstName != other.firstName) {
            return false
        }

        if (lastName != other.lastName) {
            return false
        }

        if (qrCode != other.qrCode) {
            return false
        }

        if (position != other.position) {
            return false
        }

        if (company != other.company) {
            return false
        }

        // List equality compares tags in order, element by element through UserTag.equals, so the
        // same tags in a different order make two records unequal.
        if (tags != other.tags) {
            return false
        }

        // Avatar comparison and its hash rely on AttachmentDb's own equals and hashCode; two null
        // avatars count as equal.
        if (avatarAttachment != other.avatarAttachment) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + qrCode.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (company?.hashCode() ?: 0)
        // tags.hashCode() depends on tag order too, which keeps it consistent with equals.
        result = 31 * result + tags.hashCode()
        result = 31 * result + (avatarAttachment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserDB(id=$id, firstName=$firstName, lastName=$lastName, " +
                "qrCode=$qrCode, position=$position, company=$company, " +
                "tags=$tags, avatarAttachment=$avatarAttachment)"
    }
}
