/*
 * Abstract contract over stored sessions: getSessions gives one result, observeSessions a stream,
 * and getSessionIds with deleteByIds lets a caller list an event's session ids and remove chosen
 * ones.
 */
package pelravan.data

import app.pelravan.db.PelraVanMeetingSessionDB
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Local store for business-matching sessions of an event, inserting
 * PelraVanMeetingSessionDB rows.
 */
abstract class EventDayLocalSource : NewEntityInserter<PelraVanMeetingSessionDB>() {
    abstract fun getSessions(eventId: Int): Single<List<PelraVanMeetingSessionDB>>
    abstract fun getSessionIds(eventId: Int): List<Int>
    abstract fun observeSessions(eventId: Int): Observable<List<PelraVanMeetingSessionDB>>
    abstract fun deleteByIds(ids: List<Int>)
}
