/*
 * Declares check-in user access. Three methods return one UserDomainModel, each from a different
 * identity or params type. getAccount returns page meta once, and getAccounts streams
 * CheckInUserListItem lists.
 */
package repository

import checkin.CheckInPageMetaDomainModel
import checkin.CheckInUserIdentity
import checkin.CheckInUserListItem
import checkin.CheckOutUserParams
import checkin.LoadCheckInUsersDomainBody
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface UserAccountRepository {
    /**
     * Takes the UserUuid variant of CheckInUserIdentity.
     */
    fun getUserByLogin(domainBody: CheckInUserIdentity.UserUuid): Single<UserDomainModel>
    fun getAccount(domainBody: LoadCheckInUsersDomainBody): Single<CheckInPageMetaDomainModel>
    fun getAccounts(): Observable<List<CheckInUserListItem>>
    /**
     * Takes the TicketReservation variant of CheckInUserIdentity.
     */
    fun getUserByRegistration(domainBody: CheckInUserIdentity.TicketReservation): Single<UserDomainModel>
    /**
     * Takes CheckOutUserParams.
     */
    fun getUserByProfile(domainBody: CheckOutUserParams): Single<UserDomainModel>
}
