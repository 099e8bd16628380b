/*
 * Local friend reads: a paged person list and a per-user friendship flag, both delivered as
 * LiveData.
 */
package app.torlelin

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import user.usecase.PersonListItem

interface FriendsLocalDataSource {
    fun getFriendsPaged(): LiveData<PagedList<PersonListItem>>
    fun isFriend(userUUID: String): LiveData<Boolean>
}
