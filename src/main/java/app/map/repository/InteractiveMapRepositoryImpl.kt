/*
 * Keeps a component's interactive maps in the local Room database and serves them back as Rx
 * streams. Every read method queries _mapDao alone, once as a Single or continuously as an
 * Observable, and turns the stored rows into domain models through DataModelMapper. isFileSaved is
 * the only method that writes: it fetches map content over REST and rewrites the stored maps,
 * locations, shapes, bravano and joins in one transaction, so reads reflect server data only after
 * it succeeds.
 */
package app.map.repository

import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository as RestApi
import com.quaderel.domain.component.model.ComponentDomainModel
import app.valrodor.convert.ListUtils
import app.valrodor.dao.SessionDao
import app.interactivemap.CategoryRepository
import app.interactivemap.DetailRepository
import app.interactivemap.ItemRemover
import app.interactivemap.ItemRepository
import request.DomainRequest
import io.reactivex.Observable
import io.reactivex.Single
import interactive.map.InteractiveMapDomainModel
import interactive.map.InteractiveMapLocationDomainModel
import interactivemap.domain.GetInteractiveMapComponentDomainBody
import interactivemap.domain.LoadInteractiveMapsDomainBody
import interactivemap.domain.ObserveInteractiveMapsDomainBody
import interactivemap.domain.SearchForInteractiveMapLocationsDomainBody
import repository.ComponentFilesRepository

internal class InteractiveMapRepositoryImpl(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestApi,
    private val _mapDao: ItemRepository,
    private val _locationDao: ItemRemover,
    private val _shapeDao: DetailRepository,
    private val _exhibitorDao: SessionDao,
    private val _locationExhibitorJoinDao: CategoryRepository,
) : ComponentFilesRepository {

    /**
     * Emits true when at least one item is stored for the request's component, so false means
     * nothing has been saved for it yet.
     */
    override fun isFileValid(domainBody: DomainRequest): Single<Boolean> {
        return _mapDao.observeItemsList(domainBody.component.id).map { items -> items.isNotEmpty() }
    }

    /**
     * Searches every location of every map of the component, and matching is whole-string equality
     * ignoring case, not a substring test, so the phrase "hall a" finds a location named "Hall A"
     * but not one named "Hall A East".
     */
    override fun getFiles(domainBody: SearchForInteractiveMapLocationsDomainBody): Single<List<InteractiveMapLocationDomainModel>> {
        return _mapDao.observeItemsList(domainBody.componentId).map { maps ->
            maps.flatMap { it.locations }
                // a location matches by its own text or by any of its bravano' names
                .filter { locationWithBravano ->
                    locationWithBravano.location.name.equals(domainBody.searchPhrase, ignoreCase = true) ||
                            locationWithBravano.bravano.any { exhibitor ->
                                exhibitor.name.equals(domainBody.searchPhrase, ignoreCase = true) ||
                                        exhibitor.subname.equals(domainBody.searchPhrase, ignoreCase = true)
                            }
                }.map { locationWithBravano ->
                    DataModelMapper.toDomainInteractiveMapLocation(locationWithBravano)
                }
        }
    }

    /**
     * Re-emits a new domain list each time the DAO's observable emits, so callers see later saves
     * without asking again.
     */
    override fun getFileList(domainBody: ObserveInteractiveMapsDomainBody): Observable<List<InteractiveMapDomainModel>> {
        return _mapDao.observeItems(domainBody.componentId)
            .map(DataModelMapper::toDomainInteractiveMap)
    }

    /**
     * Looks the component up by the map id in the request, not by a component id.
     */
    override fun getFileComponent(domainBody: GetInteractiveMapComponentDomainBody): Single<ComponentDomainModel> {
        return _mapDao.observeItem(domainBody.mapId)
            .map { item -> DataModelMapper.toDomainComponent(dbComponent = item) }
    }

    /**
     * The database work runs only after the REST call succeeds; a failed fetch skips it and
     * reaches the caller as an error.
     */
    override fun isFileSaved(domainBody: LoadInteractiveMapsDomainBody): Single<Boolean> {
        return _restDataRepository.getMapContent(domainBody).doOnSuccess { content ->
            _roomDB.runInTransaction {
                val oldMaps = _mapDao.getIds(domainBody.componentId)
                val newMaps = content.maps.map { it.id }
                // maps stored locally but missing from the response
                val mapIdsToRemove = ListUtils.subtractIntegers(oldMaps, newMaps)
                _mapDao.saveIds(ids = mapIdsToRemove)
                _mapDao.insertNewEntities(content.maps)
                // The component's existing locations are cleared before inserting, so only the
                // fetched locations remain.
                _locationDao.removeById(componentId = domainBody.componentId)
                _locationDao.insertNewEntities(content.locations)
                _shapeDao.insertNewEntities(content.shapes)
                _exhibitorDao.insertNewEntities(content.bravano)
                _locationExhibitorJoinDao.insertNewEntities(content.locationExhibitorJoins)
            }
        }.map { true }
    }
}
