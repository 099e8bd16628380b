package app.component.dao

import app.event.entity.ComponentDB as ComponentEntity
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Single as p_2
import io.reactivex.Observable as i_2

/**
 * Stores ComponentEntity rows; p_2 and i_2 returns are the observable forms of each query.
 */
abstract class ThreadDataSource : NewEntityInserter<ComponentEntity>() {
    /**
     * Takes a list of ids; an empty list is passed through as is.
     */
    abstract fun updateThreadIds(threadIds: List<Int>)

    abstract fun getThreadIds(eventId: Int): List<Int>

    abstract fun observeThreads(eventId: Int): p_2<List<ComponentEntity>>

    abstract fun observeThreadsPage(eventId: Int): p_2<List<ComponentEntity>>

    abstract fun observeUnreadThreads(eventId: Int): p_2<List<ComponentEntity>>

    abstract fun observeThreadsByChannel(channelId: Int): p_2<List<ComponentEntity>>

    abstract fun getThreadIdsByChannel(channelId: Int): List<Int>

    abstract fun observePinnedThreads(eventId: Int): p_2<List<ComponentEntity>>

    abstract fun observeStickyThreads(eventId: Int): p_2<List<ComponentEntity>>

    /**
     * Same event scope as observeThreads, returned as i_2 rather than p_2.
     */
    abstract fun observeThreadsFlow(eventId: Int): i_2<List<ComponentEntity>>
}
