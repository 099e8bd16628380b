/*
 * Serves resource data from the local Room database and refreshes it through the REST layer. Reads
 * go through the two DAOs and are converted to domain models by DataModelMapper. Only
 * isResourceSaved contacts the network, and its successful response overwrites one component's
 * stored categories and resources, which later reads draw on.
 */
package app.resources2

import app.resources.data.SocialMediaChannelDao as ResourceCategoryDao
import app.resources.data.SocialMediaNewsDao as ResourceDao
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest
import resources.LoadResourcesDomainBody
import app.resources3.SearchResourcesDomainBody as ResourceInternalArgument

class ResourceRepository(
    private val _restDataRepository: RestDataRepository,
    private val _roomDB: RoomDB,
    private val _resourceDao: ResourceDao,
    private val _resourceCategoryDao: ResourceCategoryDao
) : repository.ResourceRepository {

    /**
     * Valid means at least one category row exists for the request model's id, so an empty list
     * yields false rather than an error.
     */
    override fun isResourceValid(domainBody: DomainRequest): Single<Boolean> {
        return _resourceCategoryDao.getChannels(domainBody.model.id)
            .map { categories -> categories.isNotEmpty() }
    }

    override fun getResources(argument: ResourceInternalArgument): Single<List<ResourceDomainModel>> {
        // With searchFromCategory set, the search is narrowed to one category. Otherwise
        // resourceCategoryId is not passed, and only the query and component id narrow it.
        return if (argument.searchFromCategory) {
            _resourceDao.getNewsPage(
                argument.searchQuery,
                argument.componentId,
                argument.resourceCategoryId,
            )
        } else {
            _resourceDao.searchNews(
                argument.searchQuery,
                argument.componentId
            )
        }
            .map { resources -> DataModelMapper.toDomainResources(resources) }
    }

    /**
     * Loads resources for every given component id in a single DAO call.
     */
    override fun getComponentResources(argument: List<ComponentDomainModel>): Single<List<ResourceDomainModel>> {
        val componentIds = argument.map { it.id }
        return _resourceDao.getNewsByIds(componentIds)
            .map { resources -> DataModelMapper.toDomainResources(resources) }
    }

    /**
     * Emits true only after registerUser succeeds and the local write completes. A network error,
     * or an exception thrown during the transaction, reaches the subscriber as an error, and Room
     * rolls the transaction back so the previous rows remain.
     */
    override fun isResourceSaved(argument: LoadResourcesDomainBody): Single<Boolean> = _restDataRepository
        .registerUser(argument)
        .doOnSuccess {
            // Replace the component's stored categories and resources in one transaction
            _roomDB.runInTransaction {
                // Deleting first ensures categories missing from the new response do not survive
                // next to the fresh rows.
                _resourceCategoryDao.deleteChannelNews(argument.resourcesComponentId)
                _resourceCategoryDao.insertNewEntities(it.categories)
                _resourceDao.insertNewEntities(it.resources)
            }
        }
        .map { true }

    /**
     * Converts each list the DAO emits for this id into domain categories.
     */
    override fun getResourceCategories(id: Int): Observable<List<ResourceCategoryDomainModel>> =
        _resourceCategoryDao.observeChannelNews(id)
            .map { categories ->
                DataModelMapper.toDomainResourceCategories(categories)
            }
}
