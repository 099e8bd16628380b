/*
 * Holds one check-in attendee as immutable data: names, QR code, optional position, company and
 * avatar, and the checked-in flag.
 */
package app.checkin.db

import app.attachment.AttachmentDB as AttachmentDb

data class CheckInUserDB(
    val id: String,
    val firstName: String,
    val lastName: String,
    val qrCode: String,
    val position: String?,
    val company: String?,
    val avatarAttachment: AttachmentDb?,
    val checkedIn: Boolean
)
