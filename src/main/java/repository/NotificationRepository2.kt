package repository

import eventdata.EventIdDomainBody
import availability.UnavailabilityCheckBody
import unavailability.Unavailability

/**
 * Contract for event unavailabilities and read state of notifications.
 */
interface NotificationRepository2 {

    fun observeUnavailabilities(requestBody: EventIdDomainBody): fn.i_2<List<Unavailability>>

    fun checkUnavailability(requestBody: UnavailabilityCheckBody): fn.p_2<Boolean>

    /**
     * Applies to the whole event given in the body.
     */
    fun markNotificationsRead(requestBody: EventIdDomainBody): fn.p_2<Boolean>
}
