/*
 * Keeps venues and venue categories for a venues component in Room and serves them as domain
 * models. isVenueSaved fetches from REST and writes the result in one transaction. The observe and
 * search methods read only from the DAOs, so they see data only after such a save. DataModelMapper
 * turns the database rows into domain models.
 */
package app.venue.data

import app.ui.listing.PagedListSource
import app.ui.listing.PagedSearchSource
import app.venues.db.VenuesCategoriesWithVenuesDB as VenuesCategoriesWithVenues
import app.venues.request.GetVenuesDomainBody
import app.venues.request.GetVenuesFromComponentFromDBDomainBody
import app.venues.request.ObserveVenuesCategoriesDomainBody
import app.venues.request.SearchVenuesDomainBody
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.venues.model.VenueDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest
import repository.VenueRepository
import venues.VenuesCategoryWithCountDomainModel as VenuesCategoryWithCount

class VenueRepositoryImpl(private val _restDataRepository: RestDataRepository,
                          private val _roomDB: RoomDB,
                          private val _venuesCategoryDao: PagedListSource,
                          private val _venueDao: PagedSearchSource
) : VenueRepository {

    override fun isVenueValid(domainBody: DomainRequest): Single<Boolean> {
        // True when the component's category list is non-empty, false when it is empty.
        return _venuesCategoryDao.observeList(domainBody.venuesComponent.id).map { it.isNotEmpty() }
    }

    private fun saveVenuesFromRest(domainBody: GetVenuesDomainBody, venuesAndCategories: VenuesCategoriesWithVenues): Unit {
        // Clearing the component's categories and inserting the new rows run inside one
        // runInTransaction block, categories first, then venues.
        _roomDB.runInTransaction {
            _venuesCategoryDao.clearItem(domainBody.venuesComponentId)
            _venuesCategoryDao.insertNewEntities(venuesAndCategories.venuesCategoriesDB)
            _venueDao.insertNewEntities(venuesAndCategories.venuesDB)
        }
    }

    override fun getVenues(argument: GetVenuesFromComponentFromDBDomainBody): Observable<List<VenueDomainModel>> {
        return _venueDao.observeItems(argument.venuesComponentId).map { DataModelMapper.toDomainVenues(it) }
    }

   override fun getVenueRooms(argument: ObserveVenuesCategoriesDomainBody):
                Observable<List<VenuesCategoryWithCount>> {
        return _venuesCategoryDao.observeDetails(argument.venuesComponentId).map {
            DataModelMapper.toVenuesCategoriesWithCount(it)
        }
    }

    override fun isVenueSaved(argument: GetVenuesDomainBody): Single<Boolean> {
        // Success always emits true. A REST error, or an exception thrown while saving in
        // doOnSuccess, reaches the subscriber as an error instead.
        return _restDataRepository.getVenues(argument)
                .doOnSuccess { saveVenuesFromRest(argument, it) }
                .map { true }
    }

    override fun getVenuesByFilter(argument: SearchVenuesDomainBody): Single<List<VenueDomainModel>> {
        // Matches the search query within one component; each emission is mapped to domain venues.
        return _venueDao.searchItems(argument.searchQuery, argument.componentId).map {
            DataModelMapper.toDomainVenues(it)
        }
    }
}
