/*
 * Sends what _eventDayDao.observeComments returns for an event through _restDataRepository and
 * stores the reply in the local DAOs, and also exposes a live mapped stream of the stored rows.
 * Both sync methods start from that local read, post it together with the value from
 * _storageRepository.getTimezone, and emit true only after the local writes in doOnSuccess have
 * run. A failing read or request skips the writes and errors the Single.
 */
package app.event

import app.component.dao.ChannelItemDataSource
import app.component.dao.CommentDataSource
import app.valrodor.convert.ListUtils
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import eventdata.EventIdDomainBody
import domainmodel.Unavailability
import io.reactivex.Observable
import io.reactivex.Single
import repository.EventSettings
import repository.NotificationRepository2
import unavailability.UnavailabilityCheckBody

internal class EventDayRepository(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestDataRepository,
    private val _eventDayDao: CommentDataSource,
    private val _unavailabilityDao: ChannelItemDataSource,
    private val _storageRepository: EventSettings
) : NotificationRepository2 {

    override fun syncUnavailability(body: UnavailabilityCheckBody): Single<Boolean> {
        return this._eventDayDao
            .observeComments(body.eventId)
            .flatMap {
                // The !! makes a null value from getTimezone throw inside flatMap, so the Single
                // fails with a NullPointerException before any request is sent.
                val token = _storageRepository.getTimezone()!!
                _restDataRepository.postGroupAnswers(body, it, token)
            }.doOnSuccess {
                // Runs only when the post succeeds: the response is inserted into
                // _unavailabilityDao, and the emitted value is then replaced by true.
                _unavailabilityDao.markItemSynced(body.eventId)
                _unavailabilityDao.insertNewEntities(it)
            }.map { true }
    }

    override fun syncEventDays(body: EventIdDomainBody): Single<Boolean> {
        return _eventDayDao
            .observeComments(body.eventId)
            .flatMap {
                val token = _storageRepository.getTimezone()!!
                _restDataRepository.postFeedbackAnswers(body, it, token)
                    .doOnSuccess { unavailability ->
                        _roomDB.runInTransaction {
                            // This read comes before insertNewEntities below, so the stored ids do
                            // not yet include the rows this block writes.
                            val idsInDb = _eventDayDao.getCommentIds(body.eventId)
                            // Inside this lambda, it still refers to the outer flatMap value,
                            // which is the locally observed comments, while the server reply is
                            // named unavailability, so onlineIds come from the local list and not
                            // from the response.
                            val onlineIds = it.map { item -> item.id }
                            val idsToBeDeleted = ListUtils.subtractIntegers(idsInDb, onlineIds)
                            // The result of subtractIntegers over stored and local ids is passed
                            // to updateCommentIds even when it is empty.
                            _eventDayDao.updateCommentIds(idsToBeDeleted)

                            _unavailabilityDao.markItemSynced(body.eventId)
                            _eventDayDao.insertNewEntities(it)
                            _unavailabilityDao.insertNewEntities(unavailability)
                        }
                    }.map { true }
            }
    }

    override fun observeDaysWithUnavailability(body: EventIdDomainBody): Observable<List<Unavailability>> {
        return _eventDayDao
            .observeCommentsFlow(body.eventId)
            .map(DataModelMapper::toUnavailabilities)
    }
}
