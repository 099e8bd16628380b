/*
 * Provides banner data for a component: isComponentVisible fetches banners remotely and stores
 * them locally inside one transaction, while the remaining public methods only read DAOs and map
 * entities through DataModelMapper into domain models.
 */
package banner2

import app.banner.data.CheckInUserDao
import app.component.dao.ThreadDataSource
import app.valrodor.convert.ListUtils
import app.event.entity.ComponentDB as ComponentEntity
import app.optional.Optional
import request.DomainRequest
import banner.BannerDomainModel
import banner.db.BannerEntity
import banner.domain.GetBannersFromEventDomainBody
import banner.domain.LoadBannersDomainBody
import banner.domain.ObserveBannersFromComponentDomainBody
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import repository.ComponentRepository

internal class BannerComponentRepositoryImpl(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestDataRepository,
    private val _bannerDao: CheckInUserDao,
    private val _componentDao: ThreadDataSource,
) : ComponentRepository {

    /**
     * Emits true for any successful fetch, even an empty list, since toTrue ignores its input;
     * caching runs first in doOnSuccess, and a fetch error reaches the subscriber with nothing
     * saved.
     */
    override fun isComponentVisible(domainBody: LoadBannersDomainBody): Single<Boolean> {
        return _restDataRepository.getNewsfeedItems(domainBody)
            .doOnSuccess { saveRemoteBanners(domainBody, it) }
            .map { toTrue(it) }
    }

    /**
     * True only when at least one banner row exists for the request's eventId.
     */
    override fun isComponentValid(domainBody: DomainRequest): Single<Boolean> {
        return _bannerDao.streamUsers(domainBody.request.eventId)
            .map { hasBanners(it) }
    }

    override fun getComponent(componentId: Int): Single<Optional<ComponentDomainModel>> {
        return _componentDao.observeUnreadThreads(componentId)
            .map { mapToOptionalComponent(it) }
    }

    override fun getComponentItems(domainBody: GetBannersFromEventDomainBody): Single<List<BannerDomainModel>> {
        return _bannerDao.streamUsers(domainBody.eventId)
            .map(DataModelMapper::toDomainBanners)
    }

    /**
     * Keyed by componentId, not eventId, unlike the other banner reads.
     */
    override fun getComponentList(domainBody: ObserveBannersFromComponentDomainBody): Observable<List<BannerDomainModel>> {
        return _bannerDao.observeUsers(domainBody.componentId)
            .map(DataModelMapper::toDomainBanners)
    }

    /**
     * Yields Optional(null) on an empty list; otherwise only the first entity is mapped and any
     * further rows are ignored.
     */
    private fun mapToOptionalComponent(list: List<ComponentEntity>): Optional<ComponentDomainModel> {
        return if (list.isEmpty()) Optional(null) else Optional(
            DataModelMapper.toDomainComponent(
                list.first()
            )
        )
    }

    private fun hasBanners(list: List<BannerEntity>): Boolean {
        return !list.isEmpty()
    }

    /**
     * Wraps replaceBanners in _roomDB.runInTransaction so its read, update and insert run as one
     * transaction block.
     */
    private fun saveRemoteBanners(domainBody: LoadBannersDomainBody, list: List<BannerEntity>) {
        _roomDB.runInTransaction { replaceBanners(domainBody, list) }
    }

    private fun replaceBanners(domainBody: LoadBannersDomainBody, list: List<BannerEntity>) {
        val bannerIds = _bannerDao.getCheckedInUserIds(domainBody.eventId)
        val localBannersIds = list.map { it.bannerId }

        // Stored ids for the event are compared with the fetched ids; updateCheckedIn is skipped
        // when the result is empty, and insertNewEntities then runs for every fetched row.
        val notPresentLocalBanners = ListUtils.subtractIntegers(bannerIds, localBannersIds)
        if (notPresentLocalBanners.isNotEmpty()) _bannerDao.updateCheckedIn(notPresentLocalBanners)
        _bannerDao.insertNewEntities(list)
    }

    private fun toTrue(list: List<BannerEntity>): Boolean {
        return true
    }
}
