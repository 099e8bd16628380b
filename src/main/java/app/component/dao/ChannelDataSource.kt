package app.component.dao

import app.event.entity.EventDB as EventEntity
import app.event.entity.EventWithComponentsDB as EventWithComponents
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Single as p_2
import io.reactivex.Observable as i_2

/**
 * Channel storage is backed by EventEntity rows.
 */
abstract class ChannelDataSource : NewEntityInserter<EventEntity>() {

    abstract fun updateChannelIds(channelIds: List<Int>)

    abstract fun getChannelIds(): List<Int>

    /**
     * Observable form of getChannelIds.
     */
    abstract fun observeChannelIds(): p_2<List<Int>>

    abstract fun getChannelsPage(eventId: Int): List<EventEntity>

    abstract fun observeChannelsPage(eventId: Int): p_2<List<EventWithComponents>>

    abstract fun observeChannels(): p_2<List<EventEntity>>

    /**
     * Emits a single EventWithComponents for one channel id.
     */
    abstract fun observeChannel(channelId: Int): i_2<EventWithComponents>

    abstract fun observeChannelList(): i_2<List<EventEntity>>
}
