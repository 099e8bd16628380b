/*
 * Abstract store that inserts social media channel entities, saves session ids, and reads them
 * back per agenda component, once as a list and once as a live RxJava stream.
 */
package app.agenda2

import data.db.NewEntityInserter
import io.reactivex.Observable
import socialmedia.entity.SocialMediaChannelDB as SocialMediaChannel

abstract class AgendaSessionStore : NewEntityInserter<SocialMediaChannel>() {
    abstract fun saveSessionIds(sessions: List<Int>)
    abstract fun getSessionIds(agendaComponentId: Int): List<Int>
    abstract fun observeSessions(agendaComponentId: Int): Observable<List<SocialMediaChannel>>
}
