/*
 * Bridges RestApi calls and local storage. When a remote Single succeeds, doOnSuccess writes its
 * payload through the local collaborators inside _roomDB transactions, and only then is the value
 * mapped for the subscriber. A failing call skips the write and reaches the subscriber as an
 * error. Two private helpers do most writes: one saves users plus friend invitations and adjusts
 * selectedFilters, and the other saves users plus one Friend entry per user. Paged and observable
 * reads come straight from the local collaborators.
 */
package app.torlelin

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.valrodor.convert.ListUtils
import app.data.attendee.UserCache
import app.friendinvitation.Friend
import app.friendinvitation.FriendInvitationsInsertModel
import app.friends.MapFilterViewModel
import app.friends.MapSearchViewModel
import app.friends3.InvitationStatus
import app.friends4.GetPaginatedUsersDomainBody as PaginatedUsersBody
import app.friends4.UpdateMyFriendsDomainBody as UpdateMyFriendsBody
import app.tags.model.UserRecord
import app.users.PagedUsersDomainModel as PagedUsers
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository as RestApi
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import repository.EventSettings
import repository.LoginRepository
import user.usecase.PersonListItem

/**
 * Combines the local collaborators with RestApi to satisfy both LoginRepository and
 * FriendsLocalDataSource.
 */
class FriendsRepository(
    private val _roomDB: RoomDB,
    private val _friendDao: MapSearchViewModel,
    private val _userDao: UserCache,
    private val _friendInvitationDao: MapFilterViewModel,
    private val _restDataRepository: RestApi,
    private val _storageRepository: EventSettings,
) : LoginRepository, FriendsLocalDataSource {

    /**
     * Saves the users first, then updates selectedFilters and inserts the invitations, all inside
     * one runInTransaction block.
     */
    private fun saveFriendsInTransaction(insertModel: FriendInvitationsInsertModel) {
        _roomDB.runInTransaction {
            _userDao.saveUsers(insertModel.users)

            val filters = _friendInvitationDao.selectedFilters
            // Computed from the current selectedFilters and the incoming invitations' user ids.
            val invitations = ListUtils.subtractStrings(
                filters,
                insertModel.friendInvitations.map { it.userId }
            )

            // An empty result is not written back, so selectedFilters then keeps its previous
            // value.
            if (invitations.isNotEmpty()) {
                _friendInvitationDao.selectedFilters = invitations
            }

            _friendInvitationDao.insertNewEntities(insertModel.friendInvitations)
        }
    }

    /**
     * Builds one Friend per user id in input order and inserts them after the users in the same
     * transaction; an empty list still opens the transaction and passes an empty list on.
     */
    private fun storeUsersInTransaction(users: List<UserRecord>) {
        _roomDB.runInTransaction {
            _userDao.saveUsers(users)

            val notifications = arrayListOf<Friend>()
            users.forEach { notifications.add(Friend(it.id)) }
            _friendDao.insertNewEntities(notifications)
        }
    }

    override fun getFriendsPaged(): LiveData<PagedList<PersonListItem>> {
        // The event id is read once here, so the returned factory keeps mapping with that id even
        // if the stored one changes later.
        val eventId = _storageRepository.getEventId()
        // Each stored item becomes a contact user record tagged with the event id, then each whole
        // page is converted to PersonListItem values.
        val dataSourceFactory = _friendDao
            .pagedLocations
            .map { DataModelMapper.toContactUserRecord(it, eventId) }
            .mapByPage { DataModelMapper.toPersonListItems(it) }
        // Pages are built 40 items at a time.
        return LivePagedListBuilder(dataSourceFactory, 40).build()
    }

    override fun isFriend(userUUID: String): LiveData<Boolean> {
        // Any positive count means friend: 0 gives false, while 1 or 3 give true.
        return Transformations.map(_friendDao.observeCount(userUUID)) { count -> count > 0 }
    }

    /**
     * The result is only ever true: a failed request emits an error instead, and the save in
     * doOnSuccess finishes before true is delivered.
     */
    override fun isEmailValid(userUuid: String): Single<Boolean> {
        return _restDataRepository.getRegistrationByCode(userUuid)
            .doOnSuccess { saveFriendsInTransaction(it) }
            .map { true }
    }

    /**
     * The uuid goes to setSearchQuery only on success, and outside any transaction.
     */
    override fun isPasswordValid(userUuid: String): Single<Boolean> {
        return _restDataRepository
            .getChannelList(userUuid)
            .doOnSuccess { _friendDao.setSearchQuery(userUuid) }
            .map { true }
    }

    override fun getAccessCode(lastFriendId: Int, limit: String?): Single<PagedUsers> {
        return _restDataRepository
            .updateAgendaEntry(PaginatedUsersBody(lastFriendId, limit))
            .doOnSuccess {
                // The optional refresh and the user store share one outer runInTransaction, and
                // storeUsersInTransaction opens another inside it.
                _roomDB.runInTransaction {
                    // Only a null limit triggers refresh before storing; any non-null value, even
                    // an empty string, just stores.
                    if (limit == null) _friendDao.refresh()
                    storeUsersInTransaction(it.users)
                }
            }
            .map { DataModelMapper.toPagedUsersDomainModel(it) }
    }

    /**
     * Works like getAccessCode but never refreshes; the response's users are stored before
     * mapping.
     */
    override fun getLoginToken(domainBody: UpdateMyFriendsBody): Single<PagedUsers> {
        return _restDataRepository
            .updateAgendaItem(domainBody)
            .doOnSuccess { storeUsersInTransaction(it.users) }
            .map { DataModelMapper.toPagedUsersDomainModel(it) }
    }

    /**
     * The passed user is stored first and the response saved afterwards, as two separate
     * runInTransaction calls.
     */
    override fun isUserSaved(user: UserDomainModel): Single<Boolean> {
        return _restDataRepository
            .getEventByToken(user.id)
            .doOnSuccess {
                storeUsersInTransaction(listOf(DataModelMapper.toUserRecord(user)))
                saveFriendsInTransaction(it)
            }
            .map { true }
    }

    /**
     * Saves the profile response the same way isEmailValid does, giving true on success or an
     * error otherwise.
     */
    override fun isLoggedIn(): Single<Boolean> {
        return _restDataRepository
            .getProfile()
            .doOnSuccess { saveFriendsInTransaction(it) }
            .map { true }
    }

    /**
     * Hands back the collaborator's resultCount stream unchanged.
     */
    override fun getLoginAttempts(): Observable<Int> {
        return _friendInvitationDao.resultCount
    }

    /**
     * Saves the cancelInvitation response through the invitation path; the result is true or an
     * error.
     */
    override fun isUserUpdated(user: UserDomainModel): Single<Boolean> {
        return _restDataRepository
            .cancelInvitation(user.id)
            .doOnSuccess { saveFriendsInTransaction(it) }
            .map { true }
    }

    /**
     * Each emission of filterOptions is converted to invitation items.
     */
    override fun getLoginHistory(): Observable<List<InvitationStatus>> {
        return _friendInvitationDao
            .filterOptions
            .map { DataModelMapper.toInvitationItems(it) }
    }
}
