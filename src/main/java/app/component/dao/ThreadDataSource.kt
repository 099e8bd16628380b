package app.component.dao

import app.event.entity.ComponentDB as ComponentEntity
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Stores ComponentEntity rows; Single and Observable returns are the observable forms of each query.
 */
abstract class ThreadDataSource : NewEntityInserter<ComponentEntity>() {
    /**
     * Takes a list of ids; an empty list is passed through as is.
     */
    abstract fun updateThreadIds(threadIds: List<Int>)

    abstract fun getThreadIds(eventId: Int): List<Int>

    abstract fun observeThreads(eventId: Int): Single<List<ComponentEntity>>

    abstract fun observeThreadsPage(eventId: Int): Single<List<ComponentEntity>>

    abstract fun observeUnreadThreads(eventId: Int): Single<List<ComponentEntity>>

    abstract fun observeThreadsByChannel(channelId: Int): Single<List<ComponentEntity>>

    abstract fun getThreadIdsByChannel(channelId: Int): List<Int>

    abstract fun observePinnedThreads(eventId: Int): Single<List<ComponentEntity>>

    abstract fun observeStickyThreads(eventId: Int): Single<List<ComponentEntity>>

    /**
     * Same event scope as observeThreads, returned as Observable rather than Single.
     */
    abstract fun observeThreadsFlow(eventId: Int): Observable<List<ComponentEntity>>
}
