/*
 * Serves user profiles by combining REST calls with a local user cache, a friend store and a
 * stored current-user id. Each remote result writes its user to the cache before it is mapped to
 * UserDomainModel through DataModelMapper, and getUser and updateProfile also save that user's id.
 * getUserById and getCurrentUser each pair a remote stream with a local stream in a
 * RemoteThenLocalSource and return its get() stream, with getUser supplying getCurrentUser's
 * remote half. Cached lookups depend on a current-user id having been stored first; without one
 * they yield an empty Optional or no items.
 */
package user.repository

import app.data.attendee.UserCache
import app.friendinvitation.Friend
import app.friends.MapSearchViewModel as FriendCache
import app.local.RemoteThenLocalSource
import app.optional.Optional
import app.tags.model.UserWithDetails
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository as RestApi
import com.quaderel.domain.settings.editprofile.EditProfileState
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import repository.EventSettings
import repository.UserProfileRepository
import userprofile.UpdateMyProfileDomainBody

class UserRepositoryImpl(
    private val _userDao: UserCache,
    private val _friendDao: FriendCache,
    private val _restDataRepository: RestApi,
    private val _storageRepository: EventSettings
) : UserProfileRepository {

    /**
     * Fetches the profile remotely, and doOnSuccess caches it and records its id before mapping,
     * so an exception thrown while saving becomes the Single's error instead of a value.
     */
    override fun getUser(): Single<UserDomainModel> {
        return _restDataRepository.getMyProfile()
            .doOnSuccess(this::cacheUserDetails)
            .map(this::toUserDomainModel)
    }

    /**
     * Saving the id here is what lets getUserCached and the local side of getCurrentUser find this
     * user later.
     */
    private fun cacheUserDetails(it: UserWithDetails) {
        _userDao.saveUserWithDetails(it)
        _storageRepository.setCurrentUserId(it.user.id)
    }

    private fun toUserDomainModel(it: UserWithDetails) = DataModelMapper.toUserDomainModel(it)

    // Removes the current user from the local cache and always emits true.
    override fun isLoggedIn(): Single<Boolean> {
        return Single.fromCallable(::deleteStoredUser)
            .map(::toTrue)
    }

    private fun toTrue(it: Unit) = true

    /**
     * Requires a stored current user id: with none, !! throws and fromCallable delivers the
     * exception as the Single's error.
     */
    private fun deleteStoredUser() {
        _storageRepository.getCurrentUserId()!!.let {
            _userDao.deleteUsers(it)
        }
    }

    override fun getUserCached(): Single<Optional<UserDomainModel>> {
        val userId = _storageRepository.getCurrentUserId()
        return if (userId != null) {
            _userDao.observeUsersWithDetails(userId)
                .map(::toOptionalUser)
        } else {
            Single.just(Optional(null))
        }
    }

    /**
     * Maps the cached rows to an Optional: an empty list gives Optional(null), and when several
     * rows match only the first is used.
     */
    private fun toOptionalUser(list: List<UserWithDetails>): Optional<UserDomainModel> {
        return if (list.isEmpty()) {
            Optional(null)
        } else {
            Optional(DataModelMapper.toUserDomainModel(list.first()))
        }
    }

    override fun getUserById(userId: String): Observable<UserDomainModel> {
        return object : RemoteThenLocalSource<UserDomainModel>() {
            override fun localObservable(): Observable<UserDomainModel> {
                return _userDao.observeUser(userId).toObservable().map {
                    DataModelMapper.toUserDomainModel(it)
                }
            }

            override fun remoteObservable(): Observable<UserDomainModel> {
                // Caches the fetched user, then records friendship: friends are inserted if new,
                // and for everyone else the user's id is passed to setSearchQuery.
                return _restDataRepository.getUserByEmail(userId).toObservable()
                    .doOnNext {
                        _userDao.saveUserWithDetails(it.userWithUserDetails)
                        if (it.isFriend) {
                            _friendDao.insertIfNew(Friend(userId = it.userWithUserDetails.user.id))
                        } else {
                            _friendDao.setSearchQuery(it.userWithUserDetails.user.id)
                        }
                    }.map {
                        DataModelMapper.toUserDomainModel(it.userWithUserDetails)
                    }
            }

        }.get()
    }

    /**
     * Sends the whole body to uploadAvatar, caches the returned user and stores its id, then
     * reports ProfileUpdated whatever the returned user contains.
     */
    override fun updateProfile(domainBody: UpdateMyProfileDomainBody): Single<EditProfileState> {
        return _restDataRepository.uploadAvatar(domainBody)
            .doOnSuccess(this::cacheUpdatedUser)
            .map(::toProfileUpdated)
    }

    private fun cacheUpdatedUser(it: UserWithDetails) {
        _userDao.saveUserWithDetails(it)
        _storageRepository.setCurrentUserId(it.user.id)
    }

    private fun toProfileUpdated(it: UserWithDetails) = EditProfileState.ProfileUpdated

    override fun getCurrentUser(): Observable<UserDomainModel> {
        return object : RemoteThenLocalSource<UserDomainModel>() {
            /**
             * Without a stored current user id, the local stream completes at once with no items.
             */
            override fun localObservable(): Observable<UserDomainModel> {
                val userId = _storageRepository.getCurrentUserId()
                return if (userId != null) {
                    _userDao.observeUser(userId)
                        .toObservable()
                        .map {
                            DataModelMapper.toUserDomainModel(it)
                        }
                } else {
                    Observable.empty()
                }
            }

            override fun remoteObservable(): Observable<UserDomainModel> {
                // Reuses getUser, so this path also refreshes the cache and the stored id.
                return getUser().toObservable()
            }

        }.get()
    }
}
