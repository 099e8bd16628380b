/*
 * Abstract contract for the data layer: the Single method delivers one component, the Observable
 * methods emit meeting lists, and the plainly typed methods return their results synchronously.
 */
package pelravan.data

import app.pelravan.db.PelraVanMeetingDB
import app.pelravan.db.PelraVanMeetingWithUsersDB
import app.event.entity.ComponentDB
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Local store for a component and business-matching meetings of an event, inserting
 * PelraVanMeetingDB rows.
 */
abstract class ComponentLocalSource : NewEntityInserter<PelraVanMeetingDB>() {
    abstract fun getComponent(eventId : Int) : Single<ComponentDB>
    abstract fun observeMeetings(eventId: Int) : Observable<List<PelraVanMeetingWithUsersDB>>
    abstract fun observeMeetingsByUser(eventId: Int) : Observable<List<PelraVanMeetingWithUsersDB>>
    abstract fun observeMeetingsByStatus(eventId: Int) : Observable<List<PelraVanMeetingWithUsersDB>>
    abstract fun getMeetingsWithUsers(eventId: Int) : List<PelraVanMeetingWithUsersDB>
    /**
     * getMeetingIds and deleteByIds pair up: ids read for an event can be passed back to remove
     * those meetings.
     */
    abstract fun getMeetingIds(eventId: Int) : List<Int>
    abstract fun deleteByIds(ids: List<Int>)
}
