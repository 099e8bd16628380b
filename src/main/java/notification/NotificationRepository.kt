/*
 * Keeps a local notification store, read through notificationDao, in step with restDataRepository,
 * exposing it as paged LiveData, a count Observable and Boolean Singles. Remote results are
 * written back through the DAO inside doOnSuccess, so the store has changed before each Single
 * emits. isPollClosed also records a sync timestamp in the ExpiryChecker.
 */
package notification

import androidx.lifecycle.LiveData
import app.valrodor.convert.ListUtils
import app.friend.FriendDao
import app.notifications.usecase.GetNotificationsDomainBody as GetNotificationsBody
import app.notifications.usecase.PagedNotificationsDomainModel as PagedNotifications
import app.validation.core.ExpiryChecker
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.notifications.NotificationDomainModel
import if_.NotificationDB
import if_.PagedNotificationsDB
import io.reactivex.Observable
import io.reactivex.Single
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import org.joda.time.DateTime
import repository.PollRepository

class NotificationRepository(
    private val roomDB: RoomDB,
    private val notificationDao: FriendDao,
    private val sharedPrefRepository: ExpiryChecker,
    private val restDataRepository: RestDataRepository
) : PollRepository, NotificationSource {

    /**
     * Placeholders are off, so only loaded items appear; pages hold 40 and the next load starts
     * within 40 items of the end.
     */
    override fun getNotificationsByTypes(types: List<String>): LiveData<PagedList<NotificationDomainModel>> =
        LivePagedListBuilder(
            notificationDao
                .getFriendsByUuids(types)
                .map(::toDomainModelPaged),
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPrefetchDistance(FETCH_SIZE)
                .setPageSize(FETCH_SIZE)
                .build()
        ).build()

    /**
     * Emits true for any successful fetch; a failed fetch errors the Single and saves nothing. The
     * start comes from the first value the DAO returns: 1000 gives 1001, an empty list gives null.
     */
    override fun isPollOpen(): Single<Boolean> =
        notificationDao
            .getFriendIds()
            .flatMap { latestNotificationTimestamp ->
                // Fetch only notifications newer than the latest stored timestamp
                val startPosition = latestNotificationTimestamp.firstOrNull()?.plus(1L)
                restDataRepository
                    .getNotifications(FETCH_SIZE, startPosition)
                    .doOnSuccess(::saveNotificationsLocally)
                    .map(::alwaysTrue)
            }

    /**
     * storeNotifications runs in one Room transaction, so deleting stale rows and inserting new
     * ones commit together, and it finishes before the model is emitted.
     */
    override fun getPollResults(body: GetNotificationsBody): Single<PagedNotifications> =
        restDataRepository
            .getSpeakerDetails(FETCH_SIZE, body.lastNotificationTimestamp)
            .doOnSuccess { pagedNotifications ->
                roomDB.runInTransaction { storeNotifications(body, pagedNotifications) }
            }
            .map { DataModelMapper.toPagedNotificationsDomainModel(it) }

    /**
     * No prefetch distance is set here, so the paging library's default, the page size, applies.
     */
    override fun getAllNotifications(): LiveData<PagedList<NotificationDomainModel>> =
        LivePagedListBuilder(
            notificationDao
                .getAllFriends()
                .map(::toDomainModel),
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(FETCH_SIZE)
                .build()
        ).build()

    /**
     * Sends all stored ids to be marked read; an empty list emits false with no request, and only
     * true leads saveSyncTimestamp to write.
     */
    override fun isPollClosed(): Single<Boolean> =
        notificationDao
            .getAllFriendIdsSingle()
            .flatMap { markNotificationsRead(it) }
            .doOnSuccess(::saveSyncTimestamp)

    override fun getPollCount(): Observable<Int> =
        notificationDao.observeFriendsCount()

    override fun isPollVoted(id: Int): Single<Boolean> =
        restDataRepository
            .hasAccess(id)
            .doOnSuccess { deleteNotificationLocally(id, it) }

    private fun markNotificationsRead(unreadNotificationIds: List<Int>): Single<Boolean> =
        if (unreadNotificationIds.isEmpty())
            Single.just(false)
        else
            restDataRepository
                .checkLeaveEligibility(unreadNotificationIds)
                .map { saveReadTimestamps(unreadNotificationIds, it) }

    private fun saveSyncTimestamp(wasRequestSent: Boolean) {
        if (wasRequestSent) {
            sharedPrefRepository.setNotificationsSyncTimestamp(notificationDao.getLastSyncTimestamp())
        }
    }

    private fun saveNotificationsLocally(notifications: List<NotificationDB>) {
        notificationDao.insertNewEntities(notifications)
    }

    /**
     * Stamps each id with the current time in milliseconds and returns true whatever the server's
     * Boolean was.
     */
    private fun saveReadTimestamps(
        unreadNotificationIds: List<Int>,
        isVoted: Boolean
    ): Boolean {
        notificationDao.updateFriendsTimestamp(
            unreadNotificationIds,
            DateTime().millis
        )

        return true
    }

    /**
     * Ids read from the local page but returned in the subtractIntegers difference are deleted
     * before all fetched rows are inserted.
     */
    private fun storeNotifications(
        body: GetNotificationsBody,
        pagedData: PagedNotificationsDB
    ) {
        // A null lastNotificationTimestamp, as also sent in the request, means the local page is
        // read at the current time.
        val timestamp = body.lastNotificationTimestamp
            ?: DateTime().millis

        val oldIds = notificationDao.getFriendIdsPage(
            timestamp, FETCH_SIZE
        )

        val newIds = pagedData.notifications.map { it.id }

        val difference = ListUtils.subtractIntegers(oldIds, newIds)
        if (difference.isNotEmpty()) {
            notificationDao.deleteFriendsByIds(difference)
        }

        /**
         * Once we get the new data, and after deleting any stored notifications missing from it,
         * we update the database with the new data.
         */
        notificationDao.insertNewEntities(pagedData.notifications)
    }

    private fun alwaysTrue(notifications: List<NotificationDB>) = true

    /**
     * Runs for any successful hasAccess result; only the id reaches updateFriendsCount.
     */
    private fun deleteNotificationLocally(speakerId: Int, wasRequestSent: Boolean) {
        notificationDao.updateFriendsCount(speakerId)
    }

    private fun toDomainModel(from: NotificationDB): NotificationDomainModel =
        DataModelMapper.toNotificationDomainModel(from)

    private fun toDomainModelPaged(from: NotificationDB): NotificationDomainModel =
        DataModelMapper.toNotificationDomainModel(from)

    companion object {
        // Sets the remote request sizes, the page sizes, the prefetch distance and the local page
        // size compared in storeNotifications.
        private const val FETCH_SIZE = 40
    }

}
