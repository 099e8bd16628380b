package repository

import domainmodel.Unavailability
import eventdata.EventIdDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import unavailability.UnavailabilityCheckBody

/**
 * The user's unavailable times per event day, as the availability use cases see them.
 * NotificationRepository2, which the data layer implements, provides it.
 */
interface UnavailabilityRepository {

    /** Streams the event's days with the user's unavailable times, again on every change. */
    fun getUnavailabilities(body: EventIdDomainBody): Observable<List<Unavailability>>

    /** Sends the user's unavailable times and stores what the server keeps; emits true when done. */
    fun isUnavailable(body: UnavailabilityCheckBody): Single<Boolean>

    /** Loads the event's days with the user's unavailable times into the database; emits true when done. */
    fun isEventUnavailable(body: EventIdDomainBody): Single<Boolean>
}
