/*
 * Declares storage for EventEntity rows that act as channels. The id lookups return plain lists,
 * while the page and channel queries return RxJava Single or Observable results.
 */
package app.component.dao

import app.event.entity.EventDB as EventEntity
import app.event.entity.EventWithComponentsDB as EventWithComponents
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

abstract class ChannelDataSource : NewEntityInserter<EventEntity>() {

    abstract fun updateChannelIds(channelIds: List<Int>)

    abstract fun getChannelIds(): List<Int>

    abstract fun observeChannelIds(): Single<List<Int>>

    abstract fun getChannelsPage(eventId: Int): List<EventEntity>

    abstract fun observeChannelsPage(eventId: Int): Single<List<EventWithComponents>>

    abstract fun observeChannels(): Single<List<EventEntity>>

    /**
     * An Observable, unlike the Single queries, can emit more than once.
     */
    abstract fun observeChannel(channelId: Int): Observable<EventWithComponents>

    abstract fun observeChannelList(): Observable<List<EventEntity>>
}
