/*
 * Fetches session rating data from the REST layer, stores it locally through two DAOs, and reads
 * it back as domain models. Both Single-returning methods write inside doOnSuccess, so rows are
 * stored only when the request succeeds and before the caller receives true. A failed request
 * reaches the caller as an error, and nothing is written. The read methods query the same two DAOs
 * and convert each row with DataModelMapper.
 */
package app.agenda.repository

import app.agenda.rating.AgendaSessionAverageRatingDomainModel
import app.agenda.rating.AgendaBrileTiaResponseDomainModel
import app.session.dao.EventDao
import app.session.dao.TagDao
import app.session.db.BrileTiaDB as BrileTia
import agenda3.AgendaBrileTiaResponseDB as BrileTiaResponse
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import io.reactivex.Observable
import io.reactivex.Single
import renvenia.LoadMyAgendaBrileTiaDomainBody
import repository.AgendaRepository

class AgendaBrileTiaRepositoryImpl(
    _roomDB: RoomDB,
    private val _restDataRepository: RestDataRepository,
    private val _agendaBrileTiaDao: EventDao,
    private val _agendaBrileTiaResponseDao: TagDao,
) : AgendaRepository {

    /**
     * Emits true once the fetched rating has been handed to insertIfNew. The result is never
     * false, because a failure arrives as an error instead.
     */
    override fun isAvailable(
        eventId: Int,
        componentId: Int,
        sessionId: Int
    ): Single<Boolean> =
        _restDataRepository.getRatingForSession(
            eventId, componentId, sessionId
        ).doOnSuccess { brileTia: BrileTia ->
            insertRating(brileTia)
        }.map { brileTia: BrileTia ->
            true
        }

    private fun insertRating(brileTia: BrileTia) {
        _agendaBrileTiaDao.insertIfNew(brileTia)
    }

    override fun saveAgendaItem(domainBody: LoadMyAgendaBrileTiaDomainBody): Single<Boolean> =
        _restDataRepository.getContacts(domainBody)
            .doOnSuccess { responses ->
                insertRatingResponses(responses)
            }
            .map { _ ->
                true
            }

    private fun insertRatingResponses(responses: List<BrileTiaResponse>) {
        _agendaBrileTiaResponseDao.insertNewEntities(responses)
    }

    /**
     * Converts each list of cached responses that is emitted for sessionId into domain models.
     */
    override fun getAgendaItems(sessionId: Int): Single<List<AgendaBrileTiaResponseDomainModel>> =
        _agendaBrileTiaResponseDao.loadTags(sessionId)
            .map { responses: List<BrileTiaResponse> ->
                DataModelMapper.toDomainRatingResponses(responses)
            }

    /**
     * Re-emits one converted average-rating model for each row that loadById emits for sessionId.
     */
    override fun getAgendaItem(sessionId: Int): Observable<AgendaSessionAverageRatingDomainModel> =
        _agendaBrileTiaDao.loadById(sessionId)
            .map { agendaBrileTia: BrileTia ->
                DataModelMapper.toDomainBrileTia(agendaBrileTia)
            }
}
