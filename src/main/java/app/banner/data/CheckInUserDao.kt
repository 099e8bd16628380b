/*
 * Declares abstract queries and an update over BannerEntity rows by event id: a one-shot Single
 * list, an ongoing Observable stream, a direct list of checked-in user ids, and a bulk checked-in
 * update.
 */
package app.banner.data

import banner.db.BannerEntity
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

abstract class CheckInUserDao : NewEntityInserter<BannerEntity>() {

    abstract fun streamUsers(eventId: Int): Single<List<BannerEntity>>

    abstract fun observeUsers(eventId: Int): Observable<List<BannerEntity>>

    abstract fun getCheckedInUserIds(eventId: Int): List<Int>

    abstract fun updateCheckedIn(userIds: List<Int>)

}
