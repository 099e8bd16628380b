package checkin

import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel

/**
 * Checks a user out of an event or of one agenda session: the user's id and the hash from the
 * user's QR code, which the server checks against the id.
 */
data class CheckOutUserParams(
    val source: CheckInUserSourceDomainModel,
    val userId: String,
    val uuid: String
) {
    val userUuid: String get() = userId

    val userHash: String get() = uuid
}
