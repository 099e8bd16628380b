package app.component.dao

import app.event.entity.EventDayDB as EventDayEntity
import app.event.entity.EventDayWithUnavailabilityDB as EventDayWithUnavailabilityEntity
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Single as p_2
import io.reactivex.Observable as i_2

/**
 * Comment storage is backed by EventDayEntity rows.
 */
abstract class CommentDataSource : NewEntityInserter<EventDayEntity>() {

    abstract fun updateCommentIds(commentIds: List<Int>)

    abstract fun getCommentIds(eventId: Int): List<Int>

    abstract fun observeComments(eventId: Int): p_2<List<EventDayEntity>>

    /**
     * Flow variant pairs each row with unavailability data.
     */
    abstract fun observeCommentsFlow(eventId: Int): i_2<List<EventDayWithUnavailabilityEntity>>

}
