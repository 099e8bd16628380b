/*
 * Implements UnavailabilityRepository's three overridden methods by forwarding each to an abstract
 * method declared here. An implementation therefore supplies the abstract methods.
 */
package repository

import eventdata.EventIdDomainBody
import unavailability.UnavailabilityCheckBody
import domainmodel.Unavailability
import io.reactivex.Single
import io.reactivex.Observable

interface NotificationRepository2 : UnavailabilityRepository {

    fun observeDaysWithUnavailability(requestBody: EventIdDomainBody): Observable<List<Unavailability>>

    fun syncUnavailability(requestBody: UnavailabilityCheckBody): Single<Boolean>

    fun syncEventDays(requestBody: EventIdDomainBody): Single<Boolean>

    /**
     * The list stream comes straight from observeDaysWithUnavailability for the same body.
     */
    override fun getUnavailabilities(body: EventIdDomainBody): Observable<List<Unavailability>> =
        observeDaysWithUnavailability(body)

    override fun isUnavailable(body: UnavailabilityCheckBody): Single<Boolean> = syncUnavailability(body)

    /**
     * The Boolean comes from syncEventDays for the same event body.
     */
    override fun isEventUnavailable(body: EventIdDomainBody): Single<Boolean> = syncEventDays(body)
}
