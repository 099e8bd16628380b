/*
 * Declares a search contract over Friend entities: a LiveData count per filter string, a paging
 * data source factory of UserRecord keyed by Int, and query setting and refresh.
 */
package app.friends

import androidx.lifecycle.LiveData
import app.friendinvitation.Friend
import app.tags.model.UserRecord
import data.db.NewEntityInserter
import androidx.paging.DataSource as PagingSourceFactory

abstract class MapSearchViewModel: NewEntityInserter<Friend>() {
    abstract fun observeCount(filters: String): LiveData<Int>
    abstract val pagedLocations: PagingSourceFactory.Factory<Int, UserRecord>
    abstract fun setSearchQuery(query: String)
    abstract fun refresh()
}
