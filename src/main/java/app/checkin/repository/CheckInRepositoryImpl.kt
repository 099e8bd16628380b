package app.checkin.repository

import app.checkin.data.InteractiveMapDataSource
import app.checkin.db.CheckInUserDB
import checkin.CheckInPageMetaDomainModel
import checkin.CheckInUserIdentity
import checkin.CheckInUserListItem
import checkin.CheckOutUserParams
import checkin.LoadCheckInUsersDomainBody
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Check-in lists and check-in/check-out of users by an event or agenda-session admin.
 * The server's answers are cached in the check_in_users table, which getAccounts observes.
 */
class CheckInRepositoryImpl(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestDataRepository,
    private val _checkInDao: InteractiveMapDataSource
) : repository.UserAccountRepository {

    /** Checks in the user whose QR code gave its uuid and hash; the cached row is updated. */
    override fun getUserByLogin(domainBody: CheckInUserIdentity.UserUuid): Single<UserDomainModel> =
        _restDataRepository.createOrder(domainBody).map(::storeAndMap)

    /**
     * Loads one page of users. The first page (no lastUserId) replaces the cache; later pages
     * are added to it. The meta carries the id to continue from.
     */
    override fun getAccount(domainBody: LoadCheckInUsersDomainBody): Single<CheckInPageMetaDomainModel> =
        _restDataRepository.loadCheckInUsers(domainBody).map { page ->
            _roomDB.runInTransaction {
                if (domainBody.lastUserId == null) {
                    _checkInDao.reload()
                }
                _checkInDao.insertNewEntities(page.users)
            }
            CheckInPageMetaDomainModel(page.users.lastOrNull()?.id ?: domainBody.lastUserId, page.hasMoreItems)
        }

    /** The cached users, sorted by the DAO and grouped by the first letter for the section headers. */
    override fun getAccounts(): Observable<List<CheckInUserListItem>> =
        _checkInDao.observeFigures()!!.map { users ->
            DataModelMapper.toUserListItems(DataModelMapper.toUsers(users ?: emptyList()))
        }

    /** Checks in the holder of a scanned ticket reservation. */
    override fun getUserByRegistration(domainBody: CheckInUserIdentity.TicketReservation): Single<UserDomainModel> =
        _restDataRepository.getFeed(domainBody).map(::storeAndMap)

    /** Checks the user out. */
    override fun getUserByProfile(domainBody: CheckOutUserParams): Single<UserDomainModel> =
        _restDataRepository.createPayment(domainBody).map(::storeAndMap)

    private fun storeAndMap(user: CheckInUserDB): UserDomainModel {
        _checkInDao.insertIfNew(user)
        return DataModelMapper.toCheckInUser(user)
    }
}
