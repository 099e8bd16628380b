/*
 * Declares abstract storage operations for friend records held as NotificationDB entities,
 * inheriting insertion from NewEntityInserter: counts, id lookups, timestamp-based id paging and
 * paged DataSource factories.
 */
package app.friend

import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single
import if_.NotificationDB
import androidx.paging.DataSource

abstract class FriendDao : NewEntityInserter<NotificationDB>() {

    abstract fun observeFriendsCount(): Observable<Int>

    abstract fun updateFriendsCount(count: Int)

    abstract fun deleteFriendsByIds(ids: List<Int>)

    abstract fun getFriendIds(): Single<List<Long>>

    abstract fun getLastSyncTimestamp(): Long

    /**
     * Takes a timestamp and a row limit and returns Int ids synchronously, unlike getFriendIds,
     * which emits Long ids through a Single.
     */
    abstract fun getFriendIdsPage(timestamp: Long, limit: Int): List<Int>

    abstract fun getAllFriends(): DataSource.Factory<Int, NotificationDB>

    abstract fun getFriendsByUuids(uuids: List<String>): DataSource.Factory<Int, NotificationDB>

    abstract fun getAllFriendIdsSingle(): Single<List<Int>>

    abstract fun updateFriendsTimestamp(ids: List<Int>, timestamp: Long)
}
