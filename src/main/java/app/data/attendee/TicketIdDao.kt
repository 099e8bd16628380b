/*
 * Room queries over the tag table that observe the rows for a given userId flagged isTicketUser,
 * list their ids, and set that flag on a chosen set of ids.
 */
package app.data.attendee

import androidx.room.Query
import app.tags.model.UserTag
import data.db.NewEntityInserter
import io.reactivex.Observable

abstract class TicketIdDao : NewEntityInserter<UserTag>() {

    @Query(
        """
        SELECT * FROM tag WHERE userId = :eventId AND isTicketUser = 1;
        """
    )
    abstract fun observeTicketIds(eventId: Int): Observable<List<UserTag>>

    @Query(
        """
        SELECT id FROM tag WHERE userId = :eventId;
        """
    )
    abstract fun getTicketIds(eventId: Int): List<Int>

    @Query(
        """
        UPDATE tag SET isTicketUser = 1 WHERE id IN (:ticketIds)
        """
    )
    /**
     * Only ever sets the flag to 1; nothing here clears it.
     */
    abstract fun insertTicketIds(ticketIds: List<Int>)
}
