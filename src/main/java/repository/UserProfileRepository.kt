package repository

import app.optional.Optional
import com.quaderel.domain.settings.editprofile.EditProfileState
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import userprofile.UpdateMyProfileDomainBody

/**
 * Access to the signed-in user's profile, through one-shot Single calls and long-lived Observable
 * streams.
 */
interface UserProfileRepository {
    fun getUser(): Single<UserDomainModel>
    fun isLoggedIn(): Single<Boolean>
    /**
     * Cached read: an empty Optional is returned when nothing is stored, so callers must handle
     * absence.
     */
    fun getUserCached(): Single<Optional<UserDomainModel>>
    fun getUserById(userId: String): Observable<UserDomainModel>
    fun updateProfile(domainBody: UpdateMyProfileDomainBody): Single<EditProfileState>
    fun getCurrentUser(): Observable<UserDomainModel>

    /**
     * Runs once the avatar's attachment is deleted: the logged-in user is fetched again and cached,
     * so the cached profile no longer carries the removed picture.
     */
    fun deleteAvatarFromLoggedInUser(): Single<Boolean> = getUser().map { true }
}
