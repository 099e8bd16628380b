package app.agenda2

import data.db.NewEntityInserter
import fn.p_2
import socialmedia.entity.SocialMediaNews
import socialmedia.entity.SocialMediaNewsWithTitle

/**
 * Keeps ticket ids per component and reads them in pages.
 */
abstract class EventTicketStore : NewEntityInserter<SocialMediaNews>() {

    abstract fun saveTicketIds(ticketIds: List<Int>)
    abstract fun getTicketIds(componentId: Int): p_2<List<Int>>
    /**
     * Returns at most pageSize ids, starting from startFromTimestamp.
     */
    abstract fun getTicketIdsFor(eventId: Int, startFromTimestamp: Long, pageSize: Int): List<Int>

    abstract fun createTicketFactory(
        componentId: Int,
        ticketIds: List<Int>
    ): n0.d_2.b_2<Int, SocialMediaNewsWithTitle>
}
