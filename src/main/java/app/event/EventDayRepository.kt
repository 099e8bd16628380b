package app.event

import app.component.dao.ChannelItemDataSource
import app.component.dao.CommentDataSource
import app.valrodor.convert.ListUtils
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestApi
import eventdata.EventIdDomainBody
import eventday.Unavailability
import fn.i_2
import fn.p_2
import repository.EventSettings
import repository.NotificationRepository2
import unavailability.UnavailabilityCheckBody

/**
 * Repository that syncs event days and their unavailability entries with the server and exposes
 * the stored days as domain models.
 */
internal class EventDayRepository(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestApi,
    private val _eventDayDao: CommentDataSource,
    private val _unavailabilityDao: ChannelItemDataSource,
    private val _storageRepository: EventSettings
) : NotificationRepository2 {

    override fun syncUnavailability(body: UnavailabilityCheckBody): p_2<Boolean> {
        return this._eventDayDao
            .observeComments(body.eventId)
            .n {
                // Throws if no token is stored, so this sync must run only after a token has been
                // saved.
                val token = _storageRepository.getToken()!!
                _restDataRepository.postGroupAnswers(body, it, token)
            }.k {
                // Marks the event's items synced before the server's entities are inserted, so the
                // inserted rows are not overwritten by the marking.
                _unavailabilityDao.markItemSynced(body.eventId)
                _unavailabilityDao.insertNewEntities(it)
            }.s { true }
    }

    override fun syncEventDays(body: EventIdDomainBody): p_2<Boolean> {
        return _eventDayDao
            .observeComments(body.eventId)
            .n {
                // Throws if no token is stored, failing the stream before any request is sent.
                val token = _storageRepository.getToken()!!
                _restDataRepository.postFeedbackAnswers(body, it, token)
                    .k { unavailability ->
                        _roomDB.runInTransaction {
                            val idsInDb = _eventDayDao.getCommentIds(body.eventId)
                            val onlineIds = it.map { item -> item.id }
                            // Ids stored locally but absent from the server reply, e.g. stored
                            // 1,2,3 and online 2,3 gives 1.
                            val idsToBeDeleted = ListUtils.getRemovedIds(idsInDb, onlineIds)
                            _eventDayDao.updateCommentIds(idsToBeDeleted)

                            _unavailabilityDao.markItemSynced(body.eventId)
                            _eventDayDao.insertEventDays(it)
                            _unavailabilityDao.insertNewEntities(unavailability)
                        }
                    }.s { true }
            }
    }

    override fun observeDaysWithUnavailability(body: EventIdDomainBody): i_2<List<Unavailability>> {
        return _eventDayDao
            .observeCommentsFlow(body.eventId)
            .O(DataModelMapper::toUnavailabilities)
    }
}
