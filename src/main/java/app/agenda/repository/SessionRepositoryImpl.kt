/*
 * Connects a REST repository with Room DAOs for agenda sessions, the user's own schedule,
 * attendances, tickets and discussion posts. Most write operations call `_restDataRepository`
 * first. In `doOnSuccess` they then apply the response to local tables inside
 * `_roomDB.runInTransaction`, so related tables change together or not at all. Reads come from
 * DAOs and are turned into domain models by `DataModelMapper`, using the event timezone from
 * `_storageRepository` and the device's 24-hour clock setting. The sync methods read the stored
 * my-schedule ids before replacing them and return a `SessionChange` list: one `Added` for each
 * stored session, then `Deleted` entries. Post like states are written locally before the request
 * and set back to the opposite value if it fails.
 */
package app.agenda.repository

import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.agenda.domainbody.DeleteAgendaSessionQuestionDomainBody
import app.agenda.domainbody.GetAlreNorPostsDomainBody
import app.agenda.domainbody.LoadAlreNorPostsDomainBody
import app.agenda.domainbody.SendAlreNorPostDomainBody
import app.agenda.domainbody.UpdateAlreNorPostLikeStatusDomainBody
import agenda2.BuyAgendaSessionTicketDomainBody
import agenda2.DeleteAgendaSessionTicketDomainBody
import app.agenda3.BrileTiaViewModel
import agenda4.AgendaSessionDomainModel
import app.component.dao.CommentDataSource
import app.component.dao.ThreadDataSource
import app.valrodor.convert.ListUtils
import app.data.attendee.UserCache
import app.local.RemoteThenLocalSource
import app.schedule.model.SessionChange
import app.session.dao.AttachmentDao
import app.session.dao.SessionAttendanceDao
import app.session.dao.SessionDao
import app.session.dao.SessionSpeakerDao2
import app.session.dao.SessionStateDao
import app.session.dao.SpeakerDao
import app.session.dao.SpeakerLocalSource
import app.session.db.MySessionDB as AgendaSessionInsert
import app.alrenor.DiscussionSortOrder
import app.alrenor.AlreNorPostDomainModel as AlreNorPost
import app.speaker.dao.SpeakerBasePresenter
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.schedule.model.ScheduleChangeRequest
import request.DomainRequest
import repository.AgendaRepository2
import repository.EventSettings
import session.attendance.SessionAttendanceDomainModel
import android.content.Context

/**
 * Each dependency is used through its field name. `_mySessionDao` backs the schedule reads, the
 * count observed by `observeAnonymousFlag`, and the writes in `buyTicket`, `saveMySession` and
 * both sync methods. A change made by one of these shows up in the others.
 */
class SessionRepositoryImpl(

    private val _context: Context,

    // Data Sources
    private val _componentDao: ThreadDataSource,
    private val _storageRepository: EventSettings,
    private val _sessionDao: SpeakerDao,
    private val _eventDayDao: CommentDataSource,
    private val _sessionAttachmentDao: SessionDao,
    private val _sessionAttendanceDao: SpeakerLocalSource,
    private val _sessionTicketDao: SessionSpeakerDao2,
    private val _agendaSessionTicketReservationDao: BrileTiaViewModel,
    private val _sessionSpeakerJoinDao: AttachmentDao,
    private val _alreNorDao: SessionStateDao,
    private val _mySessionDao: SessionAttendanceDao,
    private val _speakerDao: SpeakerBasePresenter,
    private val _userDao: UserCache,

    // Data Sources - Network
    private val _restDataRepository: RestDataRepository,

    private val _roomDB: RoomDB,

) : AgendaRepository2, DiscussionRepository {

    /**
     * The result depends only on whether the DAO returns any rows for the event id. An empty list
     * gives false; any non-empty list gives true. The rows themselves are discarded.
     */
    override fun hasSessions(domainBody: DomainRequest): Single<Boolean> {
        return _sessionDao
            .loadSpeakersByEvent(
                id = domainBody.event.id
            )
            .map { sessions ->
                sessions.isNotEmpty()
            }
    }

    /**
     * The local change runs only after the REST call succeeds. If the call fails, the Single
     * errors and local data is left as it was. Whatever the server returns is replaced by true.
     */
    override fun deleteSessionSpeakers(domainBody: DeleteAgendaSessionQuestionDomainBody): Single<Boolean> {
        return _restDataRepository
            .validateCredentials(body = domainBody)
            .doOnSuccess {
                _alreNorDao.markFavourite(domainBody.agendaSessionQuestionId)
            }
            .map { true }
    }

    override fun getSessionAttendances(
        sessionId: Int
    ): Single<List<SessionAttendanceDomainModel>> {
        return _sessionAttendanceDao
            .loadSpeakers(sessionId)
            .map { attendances ->
                DataModelMapper.toDomainSessionAttendances(attendances)
            }
    }

    /**
     * Delegates to the attendance DAO; the return type is inferred from `findSpeakerCompletable`.
     */
    override fun deleteAttendancesForUser(userId: String) = _sessionAttendanceDao.findSpeakerCompletable(userId)

    override fun getMySessions(eventId: Int): Single<List<AgendaSessionDomainModel>> = _mySessionDao
        .loadSessions(eventId)
        .map { agendaSessionData ->
            val eventSettings = _storageRepository.getEventTimezone()
            // `is24HourFormat` is read on every load, so a change to the device clock setting
            // applies to the next call. If no event timezone is stored, `!!` throws inside `map`
            // and the Single fails with a NullPointerException instead of emitting.
            DataModelMapper.toAgendaSessionDomainModels(
                sessions = agendaSessionData,
                is24Format = DateFormat.is24HourFormat(_context),
                eventSettings = eventSettings!!
            )
        }

    /**
     * Unlike the other write methods, the Boolean from `submitVote` is passed through as is, not
     * replaced by true. The local rows are removed only if that call succeeds.
     */
    override fun saveMySession(domainBody: DeleteAgendaSessionTicketDomainBody): Single<Boolean> {
        return _restDataRepository
            .submitVote(domainBody = domainBody)
            .doOnSuccess {
                // The my-session row is deleted and `setSelectedIndex` receives the same
                // `sessionId`. Because both run in one transaction, readers see both changes or
                // neither.
                _roomDB.runInTransaction {
                    _mySessionDao.deleteSession(id = domainBody.sessionId)
                    _agendaSessionTicketReservationDao.setSelectedIndex(selectedIndex = domainBody.sessionId)
                }
            }
    }

    /**
     * Posts the message to the server with the anonymous flag. On success the returned post is
     * stored locally so it can appear without a full reload. The emitted value is always true once
     * the request succeeds.
     */
    override fun sendBrileTia(domainBody: SendAlreNorPostDomainBody): Single<Boolean> {
        return _restDataRepository
            .getSessionRequests(
                eventId = domainBody.eventId,
                componentId = domainBody.componentId,
                sessionId = domainBody.sessionId,
                message = domainBody.message,
                anonymous = domainBody.isAnonymous
            )
            .doOnSuccess { postWithUser ->
                _roomDB.runInTransaction {
                    // When the response carries no user, only the post row is written. Otherwise
                    // the user is saved first in the same transaction.
                    postWithUser.user?.let { userDb ->
                        _userDao.saveUser(userDb)
                    }
                    _alreNorDao.insertIfNew(
                        entity = postWithUser.alreNorPost
                    )
                }
            }
            .map { true }
    }

    /**
     * Turns the observed row count for the session into a flag. For example, 0 gives false and 2
     * gives true. The `!!` means a null count would throw inside the mapping. A successful
     * `buyTicket` inserts a my-session row, which can turn this flag true.
     */
    override fun observeAnonymousFlag(sessionId: Int): LiveData<Boolean> {
        return Transformations.map(
            _mySessionDao.observeCount(sessionId)
        ) { count ->
            count!! > 0
        }
    }

    /**
     * Same mapping as `getMySessions`, with the same failure when no timezone is stored, applied
     * to the rows loaded for the given day.
     */
    override fun getSessionsByDay(day: Int): Single<List<AgendaSessionDomainModel>> {
        return _sessionDao
            .loadFavouriteSpeakers(day)
            .map { sessions ->
                val eventSettings = _storageRepository.getEventTimezone()
                DataModelMapper.toAgendaSessionDomainModels(
                    sessions,
                    is24Format = DateFormat.is24HourFormat(_context),
                    eventSettings = eventSettings!!
                )
            }
    }

    /**
     * After the purchase succeeds on the server, the response's ticket, its reservation and a
     * my-session row for `ticket.agendaSessionId` are written together.
     */
    override fun buyTicket(domainBody: BuyAgendaSessionTicketDomainBody): Single<Boolean> {
        return _restDataRepository
            .updateVote(domainBody = domainBody)
            .doOnSuccess {
                _roomDB.runInTransaction {

                    // `insertIfNew` is used so that buying again for a session already in the
                    // schedule leaves the existing row in place rather than adding a duplicate.
                    _mySessionDao.insertIfNew(
                        AgendaSessionInsert(
                            sessionId = it
                                .ticket
                                .agendaSessionId
                        )
                    )

                    _sessionTicketDao.insertIfNew(
                        it.ticket
                    )

                    _agendaSessionTicketReservationDao.insertIfNew(
                        it.reservation
                    )

                }
            }
            .map { true }
    }

    /**
     * Emits again whenever the underlying table changes. When no timezone is stored, this stream
     * emits an empty list instead of failing, so observers stay subscribed until settings exist.
     */
    override fun observeMySessions(eventId: Int): Observable<List<AgendaSessionDomainModel>> = _mySessionDao
        .loadSessionsFlow(eventId)
        .map { sessions ->
            val eventSettings = _storageRepository.getEventTimezone()
            eventSettings?.let {
                DataModelMapper.toAgendaSessionDomainModels(
                    sessions,
                    is24Format = DateFormat.is24HourFormat(_context),
                    eventSettings = it
                )
            } ?: listOf()
        }

    /**
     * `speakerId` is passed as the `query` of `searchSpeakers`. The matching rows are mapped
     * exactly as in `getMySessions`.
     */
    override fun getSpeakerSessions(speakerId: String): Single<List<AgendaSessionDomainModel>> {

        return _sessionDao
            .searchSpeakers(query = speakerId)
            .map { agendaSessionData ->
                val eventSettings = _storageRepository.getEventTimezone()
                DataModelMapper.toAgendaSessionDomainModels(
                    sessions = agendaSessionData,
                    is24Format = DateFormat.is24HourFormat(_context),
                    eventSettings = eventSettings!!
                )
            }
    }

    /**
     * Works only on local data; no REST call is made. It writes the requested attendance changes,
     * then describes each change as a `SessionChange` for the caller.
     */
    override fun sendAttendanceChanges(argument: ScheduleChangeRequest): Single<List<SessionChange>> {

        return Single
            .fromCallable {
                // Attendance rows and the my-session table are updated in one transaction, so a
                // failure in either leaves both unchanged. The callable's result is unused; the
                // next step works from the `argument`.
                _roomDB.runInTransaction {
                    val sessionAttendanceListDb = DataModelMapper.toSessionAttendanceDbModels(
                        argument.attendances,
                        argument.eventId,
                        argument.userId
                    )

                    _sessionAttendanceDao.saveSpeakers(
                        sessionAttendanceListDb
                    )

                    _mySessionDao.applyAttendances(
                        argument.attendances
                    )
                }
            }
            .map {

                // The session lookups below run after the transaction commits, so an "insert"
                // entry reads the session row as stored. A missing timezone fails the whole
                // Single.
                val eventSettings = _storageRepository.getEventTimezone()!!

                return@map argument
                    .attendances
                    .map {

                        // Output keeps the input order and has one entry per attendance. For
                        // example, [insert 5, delete 7] gives [Added(session 5), Deleted(7)]. Any
                        // other action string fails the Single with IllegalStateException.
                        when (it.actionType) {

                            "insert" -> SessionChange.Added(
                                DataModelMapper.toAgendaSessionDomainModel(
                                    agendaSessionData = _sessionDao.getSpeaker(it.agendaSessionId),
                                    is24Format = DateFormat.is24HourFormat(_context),
                                    eventSettings = eventSettings
                                )
                            )

                            "delete" -> SessionChange.Deleted(it.agendaSessionId)

                            else -> throw IllegalStateException("Illegal action type for SessionAttendanceDomainModel")

                        }
                    }
            }
    }

    /**
     * Observes the attachment rows for the session and re-maps them on every emission.
     */
    override fun getSessionAttachments(sessionId: Int): Observable<List<AgendaSessionAttachmentDomainModel>> {
        return _sessionAttachmentDao
            .loadSessionsFlow(id = sessionId)
            .map { attachments ->
                DataModelMapper.toDomainAgendaSessionAttachment(attachments)
            }
    }

    /**
     * The `sessionId` argument is used as the event id for the REST call, the thread id lookup and
     * the my-session DAO calls.
     */
    override fun syncMySchedule(sessionId: Int): Single<List<SessionChange>> {
        return _restDataRepository
            .getMySessions(eventId = sessionId)
            .map {
                val ticketIds = _componentDao.getThreadIds(
                    eventId = sessionId
                )
                // Only sessions belonging to the event's known components are kept
                val sessions = it.sessions.filter { ticketIds.contains(it.agendaComponentId) }
                // This read happens before the transaction, so it sees the schedule as stored.
                val mySessionIds = _mySessionDao.getSessionIds(
                    id = sessionId
                )
                // Sessions are stored first with `insertNewEntities`, and then the user's schedule
                // is replaced. Running both in one transaction means the schedule never points at
                // sessions that are not yet stored.
                _roomDB.runInTransaction {
                    _sessionDao.insertNewEntities(
                        entityList = sessions
                    )

                    _mySessionDao.replaceSessions(
                        id = sessionId,
                        sessions = sessions
                    )
                }

                // The ids stored before the replace are compared with the ids just received. The
                // result travels downstream as the ids to report as Deleted.
                ListUtils.subtractIntegers(
                    mySessionIds,
                    sessions.map { it.id }
                )
            }
            .flatMap { removedMyScheduleSessionIds ->
                _mySessionDao
                    .loadSessions(sessionId)
                    .map { myScheduleSessions ->
                        val eventSettings = _storageRepository.getEventTimezone()!!
                        // Added entries cover every session now in the stored schedule, not only
                        // those new since the last sync. The Deleted entries follow, so callers
                        // can treat the list as a full rebuild plus removals.
                        val sessionChanges = mutableListOf<SessionChange>()
                        sessionChanges.addAll(
                            myScheduleSessions.map { session ->
                                SessionChange.Added(
                                    DataModelMapper.toAgendaSessionDomainModel(
                                        agendaSessionData = session,
                                        is24Format = DateFormat.is24HourFormat(_context),
                                        eventSettings = eventSettings
                                    )
                                )
                            }
                        )
                        sessionChanges.addAll(
                            removedMyScheduleSessionIds.map { SessionChange.Deleted(it) }
                        )
                        sessionChanges
                    }
            }
    }

    /**
     * Sends the local attendance changes to the server. The server's returned schedule then
     * becomes the local schedule, and the result is reported in the same shape as
     * `syncMySchedule`.
     */
    override fun syncAttendances(
        eventId: Int,
        attendances: List<SessionAttendanceDomainModel>
    ): Single<List<SessionChange>> {
        return _restDataRepository.updateAttendance(
            eventId = eventId,
            sessionAttendance = DataModelMapper.toSessionAttendanceRequests(attendances)
        )
            .map {
                // This read happens before the transaction, so it sees the schedule as stored.
                val mySessionIds = _mySessionDao.getSessionIds(eventId)
                // Unlike `syncMySchedule`, the response's sessions are stored without filtering by
                // component.
                _roomDB.runInTransaction {
                    _sessionDao.insertNewEntities(it.sessions)
                    _mySessionDao.replaceSessions(
                        id = eventId,
                        sessions = it.sessions
                    )
                    // Local attendance rows for the event are deleted in the same transaction.
                    // Once the server has accepted them, they are no longer kept locally.
                    _sessionAttendanceDao.deleteSpeakers(
                        eventId
                    )
                }

                // `mySessionIds` was read before the transaction, so it holds the schedule as it
                // was before the server response replaced it.
                ListUtils.subtractIntegers(
                    mySessionIds,
                    it.sessions.map { session -> session.id }
                )

            }.flatMap { removedMyScheduleSessionIds ->
                _mySessionDao
                    .loadSessions(eventId)
                    .map { myScheduleSessions ->
                        val eventSettings = _storageRepository.getEventTimezone()!!
                        val sessionChanges = mutableListOf<SessionChange>()
                        sessionChanges.addAll(
                            myScheduleSessions.map { session ->
                                SessionChange.Added(
                                    DataModelMapper.toAgendaSessionDomainModel(
                                        agendaSessionData = session,
                                        is24Format = DateFormat.is24HourFormat(_context),
                                        eventSettings = eventSettings
                                    )
                                )
                            }
                        )
                        sessionChanges.addAll(
                            removedMyScheduleSessionIds.map { SessionChange.Deleted(it) }
                        )
                        sessionChanges
                    }
            }
    }

    /**
     * Replaces the locally stored posts for a session with the server's list and emits true on
     * success. Failures leave the local posts unchanged.
     */
    override fun syncSessionSpeakers(domainBody: LoadAlreNorPostsDomainBody):
            Single<Boolean> {
        return _restDataRepository
            .loadAlreNorPosts(
                eventId = domainBody.eventId,
                componentId = domainBody.componentId,
                sessionId = domainBody.sessionId
            )
            .doOnSuccess {
                _roomDB.runInTransaction {
                    _userDao.saveUsers(
                        it.mapNotNull { post ->
                            post.user
                        }
                    )

                    // `unmarkFavourite` runs before the new posts are inserted, inside the same
                    // transaction, so readers see the old set or the new set, never a mix. Users
                    // are saved first, skipping posts without one.
                    _alreNorDao.unmarkFavourite(domainBody.sessionId)

                    _alreNorDao.insertNewEntities(
                        entityList = it.map { post ->
                            post.alreNorPost
                        }
                    )
                }
            }
            .map { true }
    }

    /**
     * The local stream comes from `observeSession` and the remote one from
     * `observeSessionWithAttachments`. How and in what order they are combined is decided by
     * `RemoteThenLocalSource.get()`.
     */
    override fun observeSessionOrFallback(
        eventId: Int,
        componentId: Int,
        sessionId: Int
    ): Observable<AgendaSessionDomainModel> {
        return object : RemoteThenLocalSource<AgendaSessionDomainModel>() {

            override fun localObservable() = observeSession(sessionId = sessionId)

            override fun remoteObservable() = observeSessionWithAttachments(
                eventId = eventId,
                componentId = componentId,
                sessionId = sessionId
            )

        }.get()
    }

    /**
     * The local like state changes as soon as the request is subscribed, before the server
     * answers.
     */
    override fun updateRating(domainBody: UpdateAlreNorPostLikeStatusDomainBody): Single<Boolean> {

        return _restDataRepository
            .updateAlreNorPostIsLikedStatus(
                eventId = domainBody.eventId,
                componentId = domainBody.componentId,
                sessionId = domainBody.sessionId,
                postId = domainBody.postId,
                state = domainBody.isLiked
            )
            .doOnSubscribe {
                // With `isLiked` true, the post is shown as liked right away. On success the state
                // is written again along with the server's count; for example, a response of 12
                // stores true and 12.
                _alreNorDao.setSessionState(domainBody.postId, domainBody.isLiked)
            }
            .doOnSuccess { newRating ->
                _alreNorDao.setSessionStateWithCount(
                    id = domainBody.postId,
                    state = domainBody.isLiked,
                    count = newRating
                )
            }
            .doOnError {
                // A failed request writes the opposite of the requested state, here false for a
                // like. The error still propagates, and the count is left as it was.
                _alreNorDao.setSessionState(domainBody.postId, !domainBody.isLiked)
            }
            .map { true }

    }

    /**
     * The sealed sort type picks which DAO factory to use. Each row the factory produces is mapped
     * to the domain post.
     */
    override fun observeDiscussionPosts(
        domainBody: GetAlreNorPostsDomainBody
    ): LiveData<PagedList<AlreNorPost>> {

        val pagingFactory = when (domainBody.sortType) {
            is DiscussionSortOrder.Ascending -> {
                _alreNorDao.loadSessionsPaged(id = domainBody.sessionId)
            }
            is DiscussionSortOrder.Descending -> {
                _alreNorDao.loadSessionsFlow(id = domainBody.sessionId)
            }
        }.map { post ->
            DataModelMapper.toAlreNorPost(post)
        }

        // Pages hold 10 posts each. The `LiveData` emits a new `PagedList` whenever the underlying
        // data source is invalidated.
        return LivePagedListBuilder(pagingFactory, 10).build()

    }

    /**
     * Loads the session from the local DAO without any network call.
     */
    private fun observeSession(sessionId: Int): Observable<AgendaSessionDomainModel> {
        return _sessionDao
            .loadSpeakers(id = sessionId)
            .flatMapMaybe {
                // An empty result emits nothing rather than an error. `single()` throws
                // IllegalArgumentException if the DAO returns more than one row.
                if (it.isEmpty()) return@flatMapMaybe Maybe.empty()
                Maybe.just(it.single())
            }
            .toObservable()
            .map {
                val eventSettings = _storageRepository.getEventTimezone()
                DataModelMapper.toAgendaSessionDomainModel(
                    agendaSessionData = it,
                    is24Format = DateFormat.is24HourFormat(_context),
                    eventSettings = eventSettings!!
                )
            }
    }

    /**
     * Fetches the session with its related data from the server, stores it, and then emits the
     * session as re-read from the database rather than the raw response.
     */
    private fun observeSessionWithAttachments(
        eventId: Int,
        componentId: Int,
        sessionId: Int
    ): Observable<AgendaSessionDomainModel> {
        return _restDataRepository
            .getAttendanceSummary(
                eventId = eventId,
                componentId = componentId,
                sessionId = sessionId
            )
            .doOnSuccess {
                _roomDB.runInTransaction {
                    _eventDayDao.insertNewEntities(it.eventDays)
                    _sessionDao.insertNewEntities(it.sessions)
                    _speakerDao.insertNewEntities(it.speakers)
                    // Speaker links and tickets for the session are deleted before the response's
                    // rows are inserted. Links or tickets missing from the response are therefore
                    // removed rather than left behind.
                    _sessionSpeakerJoinDao.deleteBySession(sessionId)
                    _sessionSpeakerJoinDao.insertNewEntities(it.speakerSessionJoin)
                    _sessionTicketDao.deleteBySession(sessionId)
                    _sessionTicketDao.insertNewEntities(it.tickets)
                }
            }
            .flatMap {
                // `single()` requires exactly one session in the response. Zero throws
                // NoSuchElementException and more than one throws IllegalArgumentException, and
                // either fails the stream.
                _sessionDao.loadSpeakers(it.sessions.single().id)
            }
            .flatMapMaybe {
                if (it.isEmpty()) return@flatMapMaybe Maybe.empty()
                Maybe.just(it.single())
            }
            .toObservable()
            .map {
                val eventSettings = _storageRepository.getEventTimezone()
                DataModelMapper.toAgendaSessionDomainModel(
                    agendaSessionData = it,
                    is24Format = DateFormat.is24HourFormat(_context),
                    eventSettings = eventSettings!!
                )
            }
    }
}
