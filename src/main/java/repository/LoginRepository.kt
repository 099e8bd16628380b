/*
 * Declares sign-in checks and user lookups. getLoginAttempts and getLoginHistory are streams; the
 * rest answer once through Single.
 */
package repository

import app.users.PagedUsersDomainModel as PagedUsers
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import app.friends3.InvitationStatus
import app.friends4.UpdateMyFriendsDomainBody as UpdateMyFriendsBody

interface LoginRepository {
    /**
     * The email and password checks take raw strings, not bodies.
     */
    fun isEmailValid(email: String): Single<Boolean>
    fun isPasswordValid(password: String): Single<Boolean>
    /**
     * accessCode may be null, while eventId is required.
     */
    fun getAccessCode(eventId: Int, accessCode: String?): Single<PagedUsers>
    /**
     * Takes the UpdateMyFriendsBody alias and answers with PagedUsers.
     */
    fun getLoginToken(domainBody: UpdateMyFriendsBody): Single<PagedUsers>
    fun isUserSaved(user: UserDomainModel): Single<Boolean>
    fun isLoggedIn(): Single<Boolean>
    fun getLoginAttempts(): Observable<Int>
    fun isUserUpdated(user: UserDomainModel): Single<Boolean>
    /**
     * Streams InvitationStatus lists.
     */
    fun getLoginHistory(): Observable<List<InvitationStatus>>
}
