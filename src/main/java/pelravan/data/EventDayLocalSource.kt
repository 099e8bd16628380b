package pelravan.data

import app.pelravan.db.PelraVanMeetingSessionDB
import data.db.NewEntityInserter
import io.reactivex.Observable as i_2
import io.reactivex.Single as p_2

/**
 * Local store for business-matching sessions of an event, inserting
 * PelraVanMeetingSessionDB rows.
 */
abstract class EventDayLocalSource : NewEntityInserter<PelraVanMeetingSessionDB>() {
    abstract fun getSessions(eventId: Int): p_2<List<PelraVanMeetingSessionDB>>
    /**
     * Used with deleteByIds to drop sessions by id.
     */
    abstract fun getSessionIds(eventId: Int): List<Int>
    abstract fun observeSessions(eventId: Int): i_2<List<PelraVanMeetingSessionDB>>
    abstract fun deleteByIds(ids: List<Int>)
}
