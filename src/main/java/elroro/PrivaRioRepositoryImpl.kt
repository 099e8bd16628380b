/*
 * Joins a REST data source with a Room cache of photos and their users, and exposes each operation
 * as an Rx stream or as paged LiveData. Write operations share one pattern: a RestDataRepository
 * call, then a cache update in doOnSuccess, then a map to the public result. The cache therefore
 * changes before the subscriber sees success, and a failed call leaves the cache untouched. Reads
 * come only from ResourceDao, and writes that touch both users and photos run inside
 * roomDB.runInTransaction.
 */
package elroro

import androidx.lifecycle.LiveData
import app.valrodor.convert.ListUtils
import app.data.attendee.UserCache
import app.privario.PrivaRioPhotoWithUserDB
import app.privario.PrivaRioPhotoDB
import app.privario.PrivaRioPhotosWithUsersDB
import app.privario.domain.AddPhotoDomainBody
import app.privario.domain.DeletePhotoDomainBody
import app.privario.domain.GetPrivaRioPhotosDomainBody
import app.privario.domain.LoadPrivaRioPhotosDomainBody
import app.privario.domain.PrivaRioPaginationMetaDomainModel
import app.privario.domain.PrivaRioPhotoIdDomainBody
import app.privario.domain.ReportPhotoDomainBody
import app.privario.domain.UpdatePhotoIsLikedStatusDomainBody
import app.elroro.ResourceDao
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest
import com.quaderel.domain.privario.PrivaRioDomainModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import org.joda.time.DateTime
import repository.NotificationRepository

/**
 * roomDB is used only to run transactions, while privaRioPhotoDao holds photo rows and userDao the
 * users attached to them.
 */
class PrivaRioRepositoryImpl(
    private val restDataRepository: RestDataRepository,
    private val roomDB: RoomDB,
    private val privaRioPhotoDao: ResourceDao,
    private val userDao: UserCache
) : PrivaRioPagingRepository, NotificationRepository {

    /**
     * Emits only when the DAO yields a non-empty list, and then only its first row, so a missing
     * photo produces no item rather than an error.
     */
    override fun getNotifications(domainBody: PrivaRioPhotoIdDomainBody): Observable<PrivaRioDomainModel> =
        privaRioPhotoDao.observeResources(domainBody.photoId)
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .map { DataModelMapper.toPrivaRioDomainModel(it) }

    override fun getPagedPhotos(domainBody: GetPrivaRioPhotosDomainBody): LiveData<PagedList<PrivaRioDomainModel>> {
        // Page size and prefetch distance are both 60, the same count syncPhotoList passes when it
        // reads cached ids; with placeholders off, the list holds only loaded items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPrefetchDistance(60)
            .setPageSize(60)
            .build()

        // The mapping is applied to the data source factory, so each row is converted to a domain
        // model as its page loads.
        val dataSourceFactory = privaRioPhotoDao.resourcesPagingSource(domainBody.componentId)
            .map { DataModelMapper.toPrivaRioDomainModel(it) }

        return LivePagedListBuilder(dataSourceFactory, config).build()
    }

    /**
     * Calls cancelBooking and then deletes local resources by photoId. The server's Boolean is
     * ignored and any success becomes true, while an error skips the deletion.
     */
    override fun isNotificationSaved(domainBody: ReportPhotoDomainBody): Single<Boolean> =
        restDataRepository.cancelBooking( domainBody)
            .doOnSuccess { deletePhotoCallback(domainBody,it) }
            .map { toTrueAfterDelete(it) }

    /**
     * On success, the returned photo and its user are written in one transaction before true is
     * emitted; if that write throws, the Single errors.
     */
    override fun isNotificationSent(domainBody: AddPhotoDomainBody): Single<Boolean> =
        restDataRepository.addPrivaRio( domainBody)
            .doOnSuccess { addPhotoInTransaction(it) }
            .map { toTrueAfterAdd(it) }


    /**
     * Even a false reply from deletePrivaRio maps to true, and the photo id is still removed from
     * the cache.
     */
    override fun isNotificationDeleted(domainBody: DeletePhotoDomainBody): Single<Boolean> =
        restDataRepository.deletePrivaRio( domainBody)
            .doOnSuccess { deletePhotoInTransaction(domainBody, it) }
            .map { toTrueFromBoolean(it) }

    /**
     * The Int from getBadgeCount is passed as the id argument of updateResourceVisibility,
     * together with the liked flag, and the emitted value is always true.
     */
    override fun isNotificationRead(domainBody: UpdatePhotoIsLikedStatusDomainBody): Single<Boolean> =
        restDataRepository.getBadgeCount( domainBody)
            .doOnSuccess { updateLikeCounter( domainBody, it) }
            .map { toTrueAfterLike(it) }


    /**
     * Returns true when the DAO gives at least one row for the request id, and false for an empty
     * list.
     */
    override fun isNotificationValid(domainBody: DomainRequest): Single<Boolean> =
        privaRioPhotoDao.observeResourceCategories(domainBody.request.id)
            .map {isNotEmptyList(it) }


    /**
     * After the fetched page is synced into the cache, the emitted meta is fixed at isMore false
     * and lastPhotoTimestamp null, whatever the response held.
     */
    override fun getNotification(domainBody: LoadPrivaRioPhotosDomainBody): Single<PrivaRioPaginationMetaDomainModel> =
        restDataRepository.postSessionAnswers( domainBody)
            .doOnSuccess { runSyncInTransaction(domainBody, it) }
            .map { emptyResult(it) }

    private fun updateLikeCounter(
        domainBody: UpdatePhotoIsLikedStatusDomainBody,
        likeCounter: Int
    ) = privaRioPhotoDao.updateResourceVisibility(
        componentId = domainBody.photoId,
        visible = domainBody.isLiked,
        id = likeCounter
    )

    /**
     * Deletes only this one photo id, wrapped in a one-element list; the Boolean parameter is
     * unused.
     */
    private fun deletePhotoInTransaction(domainBody: DeletePhotoDomainBody, unit: Boolean) =
        privaRioPhotoDao.deleteResourceIds(listOf(domainBody.photoId))


    private fun emptyResult(photosWithUsers: PrivaRioPhotosWithUsersDB): PrivaRioPaginationMetaDomainModel =
        PrivaRioPaginationMetaDomainModel(isMore = false, lastPhotoTimestamp = null)

    /**
     * Room's runInTransaction commits both the user and the photo write, or neither if one of them
     * throws.
     */
    private fun addPhotoInTransaction(photoWithUser: PrivaRioPhotoWithUserDB) {
        roomDB.runInTransaction { addPhotoInternal(photoWithUser) }
    }

    private fun runSyncInTransaction(
        domainBody: LoadPrivaRioPhotosDomainBody,
        photosWithUsers: PrivaRioPhotosWithUsersDB
    ) {
        roomDB.runInTransaction { syncPhotoList(photosWithUsers, domainBody) }
    }

    /**
     * Users are saved first, then stale cached ids are removed, then the fetched photos are
     * inserted, all within the caller's transaction.
     */
    private fun syncPhotoList(photosWithUsers: PrivaRioPhotosWithUsersDB, domainBody: LoadPrivaRioPhotosDomainBody) {
        userDao.saveUsers(photosWithUsers.users)

        // With no timestamp in the request, the current time in milliseconds is used as the
        // anchor.
        val photoTimestamp = domainBody.lastPhotoTimestamp ?: DateTime().millis
        // The limit of 60 matches the paging page size, so one fetched page is compared with the
        // same count of cached ids.
        val cachedPhotosIds = privaRioPhotoDao.getResourceIdsForCategory( domainBody.componentId, photoTimestamp, 60)
        val fetchedIds: List<Int> = photosWithUsers.photos.map { it.id }
        // Cached photos that are missing from the fetched page are removed
        val idsToDelete = ListUtils.subtractIntegers(cachedPhotosIds, fetchedIds)
        // For cached ids 1, 2, 3 and fetched ids 2, 3, 4, only id 1 is deleted; the empty check
        // skips the DAO call when nothing is stale.
        if (idsToDelete.isNotEmpty()) privaRioPhotoDao.deleteResourceIds(idsToDelete)

        // Fetched photos are written last, after the users they reference were saved.
        privaRioPhotoDao.insertNewEntities(photosWithUsers.photos)
    }

    /**
     * The user is saved before the photo, inside the transaction opened by addPhotoInTransaction.
     */
    private fun addPhotoInternal(photoWithUser: PrivaRioPhotoWithUserDB) {
        userDao.saveUser(photoWithUser.user)
        privaRioPhotoDao.insertIfNew(photoWithUser.photo)
    }

    /**
     * Each of these four helpers ignores its argument and returns true, turning any successful
     * response into a plain success flag.
     */
    private fun toTrueAfterLike(int: Int) = true
    private fun toTrueFromBoolean(int: Boolean) = true
    private fun toTrueAfterAdd(i: PrivaRioPhotoWithUserDB) = true
    private fun toTrueAfterDelete(boolean: Boolean) = true

    /**
     * Passes the photo id as the category argument of deleteResourcesByCategory.
     */
    private fun deletePhotoCallback(domainBody: ReportPhotoDomainBody, v: Boolean) =
        privaRioPhotoDao.deleteResourcesByCategory(domainBody.photoId)

    private fun isNotEmptyList(boolean: List<PrivaRioPhotoDB>) = boolean.isNotEmpty()

}
