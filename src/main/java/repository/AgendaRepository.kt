/*
 * Declares agenda data access. Three calls answer once through Single, and getAgendaItem streams
 * through Observable.
 */
package repository

import app.agenda.rating.AgendaSessionAverageRatingDomainModel
import app.agenda.rating.AgendaBrileTiaResponseDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import renvenia.LoadMyAgendaBrileTiaDomainBody

interface AgendaRepository {
    /**
     * The event, component and agenda item ids come as three separate Ints, and one Boolean is
     * returned.
     */
    fun isAvailable(eventId: Int, componentId: Int, agendaItemId: Int): Single<Boolean>
    fun getAgendaItems(componentId: Int): Single<List<AgendaBrileTiaResponseDomainModel>>
    fun saveAgendaItem(domainBody: LoadMyAgendaBrileTiaDomainBody): Single<Boolean>
    /**
     * Looks up an average-rating model by agenda session id.
     */
    fun getAgendaItem(agendaSessionId: Int): Observable<AgendaSessionAverageRatingDomainModel>
}
