/*
 * Abstract store that inserts social media news entities and keeps ticket ids. It reads the ids
 * per component as a Single, pages them by event from a start timestamp, and builds a paging data
 * source factory of titled news for given ids.
 */
package app.agenda2

import data.db.NewEntityInserter
import io.reactivex.Single
import socialmedia.entity.SocialMediaNewsDB as SocialMediaNews
import socialmedia.entity.SocialMediaNewsWithTitleDB as SocialMediaNewsWithTitle

abstract class EventTicketStore : NewEntityInserter<SocialMediaNews>() {

    abstract fun saveTicketIds(ticketIds: List<Int>)
    abstract fun getTicketIds(componentId: Int): Single<List<Int>>
    abstract fun getTicketIdsFor(eventId: Int, startFromTimestamp: Long, pageSize: Int): List<Int>

    abstract fun createTicketFactory(
        componentId: Int,
        ticketIds: List<Int>
    ): androidx.paging.DataSource.Factory<Int, SocialMediaNewsWithTitle>
}
