/*
 * Declares venue access. getVenues and getVenueRooms stream lists; the other methods answer once
 * through Single.
 */
package repository

import request.DomainRequest
import app.venues.request.GetVenuesDomainBody
import app.venues.request.GetVenuesFromComponentFromDBDomainBody
import app.venues.request.ObserveVenuesCategoriesDomainBody
import app.venues.request.SearchVenuesDomainBody
import com.quaderel.domain.venues.model.VenueDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import venues.VenuesCategoryWithCountDomainModel as VenuesCategoryWithCount

interface VenueRepository {
    /**
     * The only method here that takes a DomainRequest.
     */
    fun isVenueValid(request: DomainRequest): Single<Boolean>
    /**
     * Streams venue lists for the from-DB component body.
     */
    fun getVenues(domainBody: GetVenuesFromComponentFromDBDomainBody): Observable<List<VenueDomainModel>>
    /**
     * Streams category-with-count models, via the VenuesCategoryWithCount alias.
     */
    fun getVenueRooms(domainBody: ObserveVenuesCategoriesDomainBody): Observable<List<VenuesCategoryWithCount>>
    /**
     * Takes the get-venues body and returns a Boolean.
     */
    fun isVenueSaved(domainBody: GetVenuesDomainBody): Single<Boolean>
    /**
     * Returns venue models once, for the search body.
     */
    fun getVenuesByFilter(domainBody: SearchVenuesDomainBody): Single<List<VenueDomainModel>>
}
