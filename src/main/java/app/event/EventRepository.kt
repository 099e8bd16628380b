/*
 * Serves event and component data from local DAOs and refreshes it from _restDataRepository. Read
 * methods map DAO Singles and Observables through DataModelMapper into domain models, and the
 * cached single-item reads turn an empty list into an empty Optional and otherwise keep only the
 * first row. Network methods write a successful response to the DAOs inside Rx side-effect
 * callbacks, either before or after emitting. The private helpers storeEventWithComponents and
 * saveEvents do the id comparison and the inserts in one runInTransaction block.
 */
package app.event

import app.component.dao.ChannelDataSource
import app.component.dao.CommentDataSource
import app.component.dao.ThreadDataSource
import app.valrodor.convert.ListUtils
import app.data.attendee.TicketIdDao
import app.event.entity.ComponentDB as ComponentEntity
import app.event.entity.EventDayDB as EventDayEntity
import app.event.entity.EventDB as EventEntity
import app.event.entity.EventWithComponentsDB as EventWithComponents
import app.optional.Optional
import app.optional.of
import app.tags.model.UserTag
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.data.rest.model.event.LeaveEventResponse
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import request.ComponentIdDomainBody
import eventdata.DeleteEventsDomainBody
import eventdata.EventIdDomainBody
import eventdata.EventWithComponentsDomainModel
import eventdata.InsertEventWithComponentsDomainBody
import eventdata.LoadEventDomainBody
import event.tags.LoadEventUserTagsDomainBody
import event.tags.ObserveUserTagsDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import repository.ProfileRepository

internal class EventRepository(
    private val _roomDB: RoomDB,
    private val _eventDao: ChannelDataSource,
    private val _componentDao: ThreadDataSource,
    private val _userTagDao: TicketIdDao,
    private val _eventDayDao: CommentDataSource,
    private val _restDataRepository: RestDataRepository
) : ProfileRepository {

    override fun getEvents(): Single<List<EventDomainModel>> {
        return _eventDao.observeChannels().map(DataModelMapper::toDomainEventList)
    }

    override fun getFavoriteIds(): Single<List<Int>> {
        return _eventDao.observeChannelIds()
    }

    override fun getEventsStream(): Observable<List<EventDomainModel>> {
        return _eventDao.observeChannelList().map(DataModelMapper::toDomainEventList)
    }

    override fun getComponentsForProfile(body: EventIdDomainBody): Single<List<ComponentDomainModel>> {
        return _componentDao.observeStickyThreads(body.eventId).map(DataModelMapper::toDomainComponents)
    }

    override fun getComponentsByProfile(body: EventIdDomainBody): Single<List<ComponentDomainModel>> {
        return _componentDao.observePinnedThreads(body.eventId).map(DataModelMapper::toDomainComponents)
    }

    override fun getComponentCached(body: ComponentIdDomainBody): Single<Optional<ComponentDomainModel>> {
        return _componentDao
            .observeThreads(body.id)
            .map {
                // An empty result yields an Optional holding null rather than an error, and when
                // several rows come back only the first is mapped.
                if (it.isEmpty()) {
                    Optional<ComponentDomainModel>(null)
                } else {
                    of(DataModelMapper.toDomainComponent(it.first()))
                }
            }
    }

    override fun getComponentsByEvent(eventId: Int): Single<List<ComponentDomainModel>> {
        return _componentDao.observeThreadsByChannel(eventId).map(DataModelMapper::toDomainComponents)
    }

    /**
     * Single.zip subscribes to both requests and fails if either one fails, in which case nothing
     * is stored. The combined pair is stored only when insertToDatabase is set, and storing
     * happens before the mapping to the domain model.
     */
    override fun getProfileById(body: LoadEventDomainBody): Single<EventWithComponentsDomainModel> =
        Single.zip(
            _restDataRepository.getEventSettings(body.eventId),
            _restDataRepository.getSpeakerList(body.eventId)
        ) { event, components -> EventWithComponents(event, components) }.doOnSuccess {
            if (body.insertToDatabase) storeEventWithComponents(event = it.event, components = it.components)
        }.map(DataModelMapper::toDomainEventWithComponents)

    override fun getProfileCached(body: EventIdDomainBody): Single<Optional<EventWithComponentsDomainModel>> {
        return _eventDao.observeChannelsPage(body.eventId).map {
            if (it.isEmpty()) {
                Optional<EventWithComponentsDomainModel>(null)
            } else {
                of(DataModelMapper.toDomainEventWithComponents(it.first()))
            }
        }
    }

    override fun getProfileComponents(body: EventIdDomainBody): Single<List<ComponentDomainModel>> {
        return _componentDao.observeThreadsPage(body.eventId).map(DataModelMapper::toDomainComponents)
    }

    override fun getProfileTags(body: LoadEventUserTagsDomainBody): Single<List<ProfileTagDomainModel>> =
        _restDataRepository.getUserTags(body).doAfterSuccess {
            // doAfterSuccess runs this block only after the mapped tags have been delivered
            // downstream. A subscriber can therefore receive the result before these writes
            // finish, and an exception thrown here does not reach that subscriber.
            _roomDB.runInTransaction {
                val idsInDb = _userTagDao.getTicketIds(body.eventId)
                val onlineIds = it.map(UserTag::id)
                val idsToBeDeleted = ListUtils.subtractIntegers(idsInDb, onlineIds)
                if (idsToBeDeleted.isNotEmpty()) {
                    _userTagDao.insertTicketIds(idsToBeDeleted)
                }
                _userTagDao.insertNewEntities(it)
            }
        }.map {
            DataModelMapper.toDomainProfileTags(it, body.eventId)
        }

    override fun deleteProfile(body: DeleteEventsDomainBody) {
        _eventDao.updateChannelIds(body.eventIds)
    }

    override fun saveProfile(body: InsertEventWithComponentsDomainBody) {
        // Maps both domain objects to entities first, then reuses the same transactional store
        // that getProfileById uses.
        val event = DataModelMapper.toEventEntity(body.event)
        val components = DataModelMapper.toComponentEntities(body.components)
        storeEventWithComponents(event, components)
    }

    override fun isProfileSaved(body: EventIdDomainBody): Single<Boolean> =
        _restDataRepository.postSurveyAnswer(body)
            .doOnSuccess {
                // These writes run in doOnSuccess, so they finish before true is emitted, and
                // updateCommentIds is called only for a non-empty result of subtractIntegers.
                val idsInDb = _eventDayDao.getCommentIds(body.eventId)
                val onlineIds = it.map(EventDayEntity::id)
                val idsToBeDeleted = ListUtils.subtractIntegers(idsInDb, onlineIds)
                if (idsToBeDeleted.isNotEmpty()) {
                    _eventDayDao.updateCommentIds(idsToBeDeleted)
                }
                _eventDayDao.insertNewEntities(it)
            }.map { true }

    override fun isProfileValid(body: EventIdDomainBody): Single<Boolean> {
        return _restDataRepository.postLeaveEvents(listOf(body.eventId))
            .doOnSuccess {
                // Only one id is posted, but each response is checked: the ids of non-error
                // responses go to updateChannelIds, and the Single emits true only if no response
                // has status "error". For example, one non-error response and one "error" response
                // update one id and emit false. An empty response list updates nothing and emits
                // true, because all() on an empty list is true.
                val validResponses = it.filter { response -> response.status != "error" }
                val ids = validResponses.map(LeaveEventResponse::eventId)
                _eventDao.updateChannelIds(ids)
            }
            .map { responses -> responses.all { it.status != "error" } }
    }

    override fun getProfileStream(body: EventIdDomainBody): Observable<EventWithComponentsDomainModel> {
        return _eventDao.observeChannel(body.eventId)
            .map(DataModelMapper::toDomainEventWithComponents)
    }

    override fun getProfileIds(): Single<List<Int>> {
        // saveEvents runs in doOnSuccess, so the events are written locally before the list of ids
        // is emitted.
        return _restDataRepository.getMyEvents().doOnSuccess { saveEvents(events = it) }
            .map { myEvents -> myEvents.map { it.id } }
    }

    override fun getProfileTagsStream(body: ObserveUserTagsDomainBody): Observable<List<ProfileTagDomainModel>> {
        // Each emission of observeTicketIds is mapped with the requested eventId attached, in the
        // same way as getProfileTags maps its result.
        return _userTagDao.observeTicketIds(body.eventId).map { DataModelMapper.toDomainProfileTags(it, body.eventId) }
    }

    private fun storeEventWithComponents(event: EventEntity, components: List<ComponentEntity>) {
        _roomDB.runInTransaction {
            // Stored component ids for the event are read before any insert. Then the event is
            // inserted if new, the subtractIntegers result goes to updateThreadIds, and only after
            // that are the new components inserted.
            val idsInDb = _componentDao.getThreadIdsByChannel(event.id)
            val onlineIds = components.map { it.id }
            val idsToBeDeleted = ListUtils.subtractIntegers(idsInDb, onlineIds)
            _eventDao.insertIfNew(event)
            _componentDao.updateThreadIds(idsToBeDeleted)
            _componentDao.insertNewEntities(components)
        }
    }

    private fun saveEvents(events: List<EventEntity>) {
        _roomDB.runInTransaction {
            // getChannelIds takes no event id, so unlike storeEventWithComponents this comparison
            // is not limited to one event.
            val idsInDb = _eventDao.getChannelIds()
            val onlineIds = events.map { it.id }
            val idsToBeDeleted = ListUtils.subtractIntegers(idsInDb, onlineIds)
            _eventDao.updateChannelIds(idsToBeDeleted)
            _eventDao.insertNewEntities(events)
        }
    }
}
