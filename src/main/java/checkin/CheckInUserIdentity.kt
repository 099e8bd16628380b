package checkin

import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel

/**
 * Differentiate the identity of a user depending on the source.
 * - TicketReservation: user is identified by a ticket reservation id and its uuid.
 * - UserUUID: user is identified by a user uuid and a user hash.
 */
sealed class CheckInUserIdentity {

    /**
     * Identity from a ticket reservation; both numeric id and uuid are carried for the source.
     */
    data class TicketReservation(
        val source: CheckInUserSourceDomainModel,
        val ticketReservationId: Int,
        val ticketReservationUuid: String
    ) : CheckInUserIdentity()

    /**
     * Identity from a user uuid paired with its hash, tied to a source.
     */
    data class UserUuid(
        val source: CheckInUserSourceDomainModel,
        val userUUID: String,
        val userHash: String
    ) : CheckInUserIdentity() {
        /**
         * The same user uuid under the name the REST layer reads.
         */
        val userUuid: String
            get() = userUUID
    }
}
