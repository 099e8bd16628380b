/*
 * Declares storage for EventDayEntity rows that act as comments. It can replace comment ids, read
 * them for an event, and load an event's comments once as a Single or as an Observable with
 * unavailability attached.
 */
package app.component.dao

import app.event.entity.EventDayDB as EventDayEntity
import app.event.entity.EventDayWithUnavailabilityDB as EventDayWithUnavailabilityEntity
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

abstract class CommentDataSource : NewEntityInserter<EventDayEntity>() {

    abstract fun updateCommentIds(commentIds: List<Int>)

    abstract fun getCommentIds(eventId: Int): List<Int>

    abstract fun observeComments(eventId: Int): Single<List<EventDayEntity>>

    abstract fun observeCommentsFlow(eventId: Int): Observable<List<EventDayWithUnavailabilityEntity>>

}
