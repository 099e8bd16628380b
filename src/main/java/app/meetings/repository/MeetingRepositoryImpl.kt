/*
 * Bridges a REST source and a Room database for meetings, meeting sessions and their users, and
 * exposes the results as RxJava streams. Write calls go to the REST API first. On success, the
 * returned users and meetings are stored inside a Room transaction, and only then is the response
 * mapped to a domain model or to true. Read calls observe local tables and combine them with the
 * event's list of calendar days, so every change to either side re-groups meetings or sessions
 * under those days. Grouping and session splitting read the timezone from event settings and fail
 * if it is not set.
 */
package app.meetings.repository

import agenda4.EventDayDomainModel
import app.pelravan.body.AcceptPelraVanMeetingDomainBody as AcceptPelraVanMeetingBody
import app.pelravan.body.CreatePelraVanMeetingDomainBody as CreatePelraVanMeetingBody
import app.pelravan.body.DeletePelraVanMeetingDomainBody as DeletePelraVanMeetingBody
import app.pelravan.body.GetPelraVanComponentForMeetingDomainBody as GetPelraVanComponentForMeetingBody
import app.pelravan.body.LoadPelraVanMeetingSessionsDomainBody as LoadPelraVanMeetingSessionsBody
import app.pelravan.body.LoadPelraVanMeetingsDomainBody as LoadPelraVanMeetingsBody
import app.pelravan.body.ObservePelraVanMeetingsDomainBody as ObservePelraVanMeetingsBody
import app.pelravan.body.ObserveEventDaysWithBMSessionsDomainBody as ObserveEventDaysWithBMSessionsBody
import app.pelravan.body.RejectPelraVanMeetingDomainBody as RejectPelraVanMeetingBody
import app.pelravan.body.ReschedulePelraVanMeetingDomainBody as ReschedulePelraVanMeetingBody
import app.pelravan.db.PelraVanMeetingSessionDB
import app.pelravan.db.PelraVanMeetingWithUsersDB
import app.pelravan.db.PelraVanMeetingsWithUsersDB
import app.component.dao.ChannelDataSource
import app.component.dao.CommentDataSource
import app.valrodor.convert.ListUtils
import app.data.attendee.UserCache
import app.datetime.DateUtils
import app.event.entity.EventWithComponentsDB as EventWithComponents
import pelravan.data.ComponentLocalSource
import pelravan.data.EventDayLocalSource
import pelravan.model.PelraVanDayWithMeetingsDomainModel
import pelravan.model.PelraVanDayWithSessionsDomainModel
import pelravan.model.PelraVanMeetingChange
import pelravan.model.PelraVanSessionDomainModel
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository as RestApi
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import repository.PelraVanRepository
import repository.EventSettings

class MeetingRepositoryImpl(
    private val _roomDB: RoomDB,
    private val _userDao: UserCache,
    private val _meetingSessionDao: EventDayLocalSource,
    private val _meetingsDao: ComponentLocalSource,
    private val _eventDao: ChannelDataSource,
    _eventDayDao: CommentDataSource,
    private val _restDataRepository: RestApi,
    private val _storageRepository: EventSettings
) : PelraVanRepository {
    /**
     * Posts the body and stores the returned users and meetings before the map step runs, so local
     * observers already see them. The emitted model is built from the first meeting in the
     * response only.
     */
    override fun getMeeting(domainBody: AcceptPelraVanMeetingBody): Single<PelraVanMeetingDomainModel> {
        return _restDataRepository.postCheckIn(domainBody)
            .doOnSuccess { meetingsWithUsers -> saveMeetingsWithUsers(meetingsWithUsers) }
            .map(::toPelraVanMeeting)
    }

    /**
     * Emits true on any successful response; a failed request surfaces as a Single error, never as
     * false. Returned meetings and users are stored first.
     */
    override fun isMeetingAvailable(domainBody: CreatePelraVanMeetingBody): Single<Boolean> {
        return _restDataRepository.postQuestionnaire(domainBody)
            .doOnSuccess { meetingsWithUsers -> saveCreatedMeetingsWithUsers(meetingsWithUsers) }
            .map { it -> true }
    }

    /**
     * combineLatest emits only after both the event-day source and the meeting source have emitted
     * once. After that it emits again whenever either one changes, and each emission rebuilds the
     * whole day grouping.
     */
    override fun getRequests(domainBody: ObservePelraVanMeetingsBody): Observable<List<PelraVanDayWithMeetingsDomainModel>> {
        val eventDays = _eventDao.observeChannel(domainBody.eventId).map { eventWithComponents -> toEventDaysForAccepted(eventWithComponents) }
        val acceptedMeetings = _meetingsDao.observeMeetings(domainBody.componentId).map(DataModelMapper::toDomainModels)
        return Observable.combineLatest(eventDays, acceptedMeetings) {
            list: List<EventDayDomainModel> ,
            list2: List<PelraVanMeetingDomainModel> ->
            groupAcceptedMeetingsByDay(eventDays = list, acceptedMeetings = list2)
        }
    }

    /**
     * Same pipeline as getRequests, but meetings come from observeMeetingsByUser with the body's
     * eventId, and grouping goes through the pending variant.
     */
    override fun getSentRequests(domainBody: ObservePelraVanMeetingsBody): Observable<List<PelraVanDayWithMeetingsDomainModel>> {
        val eventDays = _eventDao.observeChannel(domainBody.eventId).map { eventWithComponents -> toEventDaysForPending(eventWithComponents) }
        val acceptedMeetings = _meetingsDao.observeMeetingsByUser(domainBody.eventId).map(DataModelMapper::toDomainModels)
        return Observable.combineLatest(eventDays, acceptedMeetings) {
            list: List<EventDayDomainModel> ,
            list2: List<PelraVanMeetingDomainModel> ->
            groupPendingMeetingsByDay(eventDays = list, acceptedMeetings = list2)
        }
    }

    /**
     * Emits true once the local session table for the body's componentId has been reconciled with
     * the fetched list.
     */
    override fun isRequestSaved(domainBody: LoadPelraVanMeetingSessionsBody): Single<Boolean> {
        return _restDataRepository.getMeetingSessions(domainBody)
            .doOnSuccess { list -> saveMeetingSessions(list,domainBody) }
            .map { list -> true }
    }

    /**
     * The emitted value is not the remote list itself but the set of changes produced while
     * reconciling local storage with it.
     */
    override fun getSlots(domainBody: LoadPelraVanMeetingsBody): Single<List<PelraVanMeetingChange>> {
        return _restDataRepository.getMeetings(domainBody).map { meetingsWithUsers ->
            collectMeetingReminderUpdates(meetingsWithUsers, domainBody)
        }
    }

    /**
     * Sessions that cross midnight are split before grouping, so one stored session can appear
     * under two event days.
     */
    override fun getSchedules(domainBody: ObserveEventDaysWithBMSessionsBody): Observable<List<PelraVanDayWithSessionsDomainModel>> {
        val eventDays = _eventDao.observeChannel(domainBody.eventId).map { eventWithComponents -> toEventDaysForSessions(eventWithComponents) }
        val sessions = _meetingSessionDao.observeSessions(domainBody.componentId)
            .map(DataModelMapper::toDomainSessions)
            .map { sessions -> splitSessionsByDay(sessions) }
        return Observable.combineLatest(eventDays, sessions) {
            list: List<EventDayDomainModel> ,
            list2: List<PelraVanSessionDomainModel> ->
            groupSessionsByEventDay(eventDays = list, meetingSessions = list2)
        }
    }

    /**
     * Reads the stored component for the meeting id from the body, with no network call.
     */
    override fun getMeetingComponent(domainBody: GetPelraVanComponentForMeetingBody): Single<ComponentDomainModel> {
        return this._meetingsDao.getComponent(domainBody.pelraVanMeetingId).map(DataModelMapper::toDomainComponent)
    }

    /**
     * Local-only stream; each table change re-emits the full mapped list for the component.
     */
    override fun getMeetings(domainBody: ObservePelraVanMeetingsBody): Observable<List<PelraVanMeetingDomainModel>> {
        return this._meetingsDao.observeMeetingsByStatus(domainBody.componentId).map(DataModelMapper::toDomainModels)
    }

    /**
     * Local-only check: true when at least one session is stored for the request's id.
     */
    override fun isMatchingValid(domainBody: DomainRequest): Single<Boolean> {
        return _meetingSessionDao.getSessions(domainBody.request.id).map { list -> list.isNotEmpty() }
    }

    /**
     * The server response is stored with users saved before meetings, and the result is reduced to
     * true.
     */
    override fun isSlotBooked(domainBody: ReschedulePelraVanMeetingBody): Single<Boolean> {
        return _restDataRepository.postAttendance(domainBody)
            .doOnSuccess { meetingsWithUsers -> saveRescheduledMeetingsWithUsers(meetingsWithUsers) }
            .map { meetingsWithUsers -> true }
    }

    /**
     * The response body is ignored; after server success only the local row for the body's
     * meetingId is removed.
     */
    override fun isMeetingCancelled(domainBody: DeletePelraVanMeetingBody): Single<Boolean> {
        return _restDataRepository.postRating(domainBody)
            .doOnSuccess { saveMeetingsAfterDelete(domainBody) }
            .map { true }
    }

    /**
     * Emits true after the returned users and meetings are stored in one transaction.
     */
    override fun isMeetingConfirmed(domainBody: RejectPelraVanMeetingBody): Single<Boolean> {
        return _restDataRepository.rejectPelraVanMeeting(domainBody)
            .doOnSuccess { meetingsWithUsers -> saveRejectedMeetingsWithUsers(meetingsWithUsers) }
            .map { meetingsWithUsers -> true }
    }

    /**
     * Mirrors the remote session list for one component. The ids computed by
     * ListUtils.subtractIntegers from the local and remote id lists are deleted, then the remote
     * rows are inserted. Running both steps in one transaction keeps observers of the session
     * table from seeing the state between the delete and the insert.
     */
    private fun saveMeetingSessions(meetings: List<PelraVanMeetingSessionDB>,domainBody:LoadPelraVanMeetingSessionsBody) {
        _roomDB.runInTransaction {

            val remoteIds = meetings.map { it.id }
            val localIds = _meetingSessionDao.getSessionIds(domainBody.componentId)
            val deletedIds = ListUtils.subtractIntegers(localIds, remoteIds)

            _meetingSessionDao.deleteByIds(deletedIds)
            _meetingSessionDao.insertNewEntities(meetings)
        }
    }

    /**
     * Walks from the event start in one-day steps while the cursor is before the event end, both
     * converted to the event's timezone. Start 1 Mar 09:00 and end 3 Mar 18:00 give 1, 2 and 3
     * Mar. End 3 Mar 09:00 gives only 1 and 2 Mar, because 3 Mar 09:00 is not before the end. An
     * end at or before the start yields an empty list.
     */
    private fun toEventDaysForAccepted(eventWithComponents: EventWithComponents): List<EventDayDomainModel> {
        val eventStartDateTime = DateUtils.toDateTimeInZone(eventWithComponents.event.startTimestamp, eventWithComponents.event.timezone)
        val eventEndDateTime = DateUtils.toDateTimeInZone(eventWithComponents.event.endTimestamp, eventWithComponents.event.timezone)

        val eventDays = mutableListOf<EventDayDomainModel>()
        var startDateTime = eventStartDateTime
        // The day id is the cursor's day of year, so 1 Mar in a non-leap year gets id 60.
        while (startDateTime.isBefore(eventEndDateTime)) {
            eventDays.add(
                EventDayDomainModel(
                    id = startDateTime.dayOfYear,
                    date = DateUtils.parseDateTimeToEventDayString(startDateTime)
                )
            )
            startDateTime = startDateTime.plusDays(1)
        }

        return eventDays
    }

    /**
     * Same day walk as toEventDaysForAccepted, feeding the pending-meeting grouping.
     */
    private fun toEventDaysForPending(eventWithComponents: EventWithComponents): List<EventDayDomainModel> {
        val eventStartDateTime = DateUtils.toDateTimeInZone(eventWithComponents.event.startTimestamp, eventWithComponents.event.timezone)
        val eventEndDateTime = DateUtils.toDateTimeInZone(eventWithComponents.event.endTimestamp, eventWithComponents.event.timezone)

        val eventDays = mutableListOf<EventDayDomainModel>()
        var startDateTime = eventStartDateTime
        while (startDateTime.isBefore(eventEndDateTime)) {
            eventDays.add(
                EventDayDomainModel(
                    id = startDateTime.dayOfYear,
                    date = DateUtils.parseDateTimeToEventDayString(startDateTime)
                )
            )
            startDateTime = startDateTime.plusDays(1)
        }

        return eventDays
    }

    /**
     * Same day walk as toEventDaysForAccepted, feeding the session grouping, which matches by the
     * date string built here.
     */
    private fun toEventDaysForSessions(eventWithComponents: EventWithComponents): List<EventDayDomainModel> {
        val eventStartDateTime = DateUtils.toDateTimeInZone(eventWithComponents.event.startTimestamp, eventWithComponents.event.timezone)
        val eventEndDateTime = DateUtils.toDateTimeInZone(eventWithComponents.event.endTimestamp, eventWithComponents.event.timezone)

        val eventDays = mutableListOf<EventDayDomainModel>()
        var startDateTime = eventStartDateTime
        while (startDateTime.isBefore(eventEndDateTime)) {
            eventDays.add(
                EventDayDomainModel(
                    id = startDateTime.dayOfYear,
                    date = DateUtils.parseDateTimeToEventDayString(startDateTime)
                )
            )
            startDateTime = startDateTime.plusDays(1)
        }

        return eventDays
    }

    /**
     * Users are written before meetings within one transaction, so neither write becomes visible
     * without the other.
     */
    private fun saveRejectedMeetingsWithUsers(meetingsWithUsers: PelraVanMeetingsWithUsersDB) {
        _roomDB.runInTransaction {
            _userDao.saveUsers(meetingsWithUsers.users)

            // PelraVanMeetings
            _meetingsDao.insertNewEntities(meetingsWithUsers.meetings)
        }
    }

    /**
     * Same transactional write order as the reject path: users first, then meetings.
     */
    private fun saveRescheduledMeetingsWithUsers(meetingsWithUsers: PelraVanMeetingsWithUsersDB) {
        _roomDB.runInTransaction {
            _userDao.saveUsers(meetingsWithUsers.users)

            // PelraVanMeetings
            _meetingsDao.insertNewEntities(meetingsWithUsers.meetings)
        }
    }

    /**
     * A single delete by id, run outside any transaction; other meetings are left untouched.
     */
    private fun saveMeetingsAfterDelete(domainBody: DeletePelraVanMeetingBody) {
        val remoteIds = listOf(domainBody.meetingId)
        _meetingsDao.deleteByIds(remoteIds)
    }

    /**
     * Reconciles stored meetings for the body's component with the server list and reports what
     * changed. The list is filled inside the transaction block and returned after that block
     * finishes.
     */
    private fun collectMeetingReminderUpdates(
        meetingsWithUsers: PelraVanMeetingsWithUsersDB,
        domainBody: LoadPelraVanMeetingsBody
    ): List<PelraVanMeetingChange> {
        val updates = mutableListOf<PelraVanMeetingChange>()

        _roomDB.runInTransaction {

            // Local ids are read inside the transaction, so the delete set is computed against the
            // same state it then modifies.
            val localIds = _meetingsDao.getMeetingIds(domainBody.componentId)
            val remoteIds = meetingsWithUsers.meetings.map { it.id }
            val deletedIds = ListUtils.subtractIntegers(localIds, remoteIds)

            _meetingsDao.deleteByIds(deletedIds)

            // Users
            _userDao.saveUsers(meetingsWithUsers.users)

            // PelraVanMeetings
            _meetingsDao.insertNewEntities(meetingsWithUsers.meetings)


            // Deleted changes come first in the result, one per id removed above.
            updates.addAll(deletedIds.map { id -> PelraVanMeetingChange.Deleted(id) })

            // Every meeting stored for the component after the insert is reported as Added, not
            // only the ones new in this response. A refresh that returns two unchanged meetings
            // still yields two Added entries.
            updates.addAll(
                _meetingsDao
                    .getMeetingsWithUsers(domainBody.componentId)
                    .map { m -> PelraVanMeetingChange.Added(DataModelMapper.toDomainModel(m)) }
            )
        }

        return updates
    }

    private fun saveMeetingsWithUsers(meetingsWithUsers: PelraVanMeetingsWithUsersDB) {
        _roomDB.runInTransaction {
            // Users
            _userDao.saveUsers(meetingsWithUsers.users)

            // PelraVanMeetings
            _meetingsDao.insertNewEntities(meetingsWithUsers.meetings)
        }
    }

    private fun saveCreatedMeetingsWithUsers(meetingsWithUsers: PelraVanMeetingsWithUsersDB) {
        _roomDB.runInTransaction {
            // Users
            _userDao.saveUsers(meetingsWithUsers.users)

            // PelraVanMeetings
            _meetingsDao.insertNewEntities(meetingsWithUsers.meetings)
        }
    }

    /**
     * Uses only the first meeting in the response. first() throws NoSuchElementException on an
     * empty meeting list, and either !! throws when the matching sender or receiver user is absent
     * from the response. The wrapper receives the receiver list before the sender list.
     */
    private fun toPelraVanMeeting( meetingsWithUsers: PelraVanMeetingsWithUsersDB): PelraVanMeetingDomainModel {
        val meeting = meetingsWithUsers.meetings.first()
        val fromUser = meetingsWithUsers.users.firstOrNull { user -> user.id == meeting.fromUserId }
        val toUser = meetingsWithUsers.users.firstOrNull { user -> user.id == meeting.toUserId }
        val fromUsers = listOf(fromUser!!)
        val toUsers = listOf(toUser!!)
        return DataModelMapper.toDomainModel(PelraVanMeetingWithUsersDB(meeting, toUsers, fromUsers))
    }

    private fun splitSessionsByDay(sessions: List<PelraVanSessionDomainModel>): List<PelraVanSessionDomainModel> {
        // A null stored timezone throws here, which errors the session stream.
        val timezone = _storageRepository.getTimezone()!!
        val result = mutableListOf<PelraVanSessionDomainModel>()

        sessions.forEach { session ->
            val startDateTime = DateTime(session.startTime).withZone(DateTimeZone.forID(timezone))
            val endDate = DateTime(session.endTime).withZone(DateTimeZone.forID(timezone))

            // A session stays whole when its start and end fall on the same day of the week in the
            // stored timezone. Otherwise it is cut into two parts.
            if (startDateTime.dayOfWeek == endDate.dayOfWeek) {
                result.add(session)
            } else {
                // add first part of session
                val partOneEndDateTime = startDateTime
                    .withHourOfDay(23)
                    .withMinuteOfHour(59)
                result.add(session.copy(endTime = partOneEndDateTime.millis))

                // add second part of session
                val start = partOneEndDateTime
                    .plusMinutes(1)
                    .millis
                // The second part keeps the original day id but takes its date from the end time,
                // so it groups under the next day's date string.
                val day = EventDayDomainModel(
                    id = session.day.id,
                    date = DateUtils.parseDateTimeToEventDayString(endDate)
                )
                result.add(
                    session.copy(
                        startTime = start,
                        day = day
                    )
                )
            }
        }

        return result
    }

    /**
     * Every event day is kept, even one with no sessions. Sessions whose date string matches none
     * of the event days are dropped. Each day scans the whole session list.
     */
    private fun groupSessionsByEventDay(eventDays: List<EventDayDomainModel>, meetingSessions: List<PelraVanSessionDomainModel>): List<PelraVanDayWithSessionsDomainModel> {
        val result = mutableListOf<PelraVanDayWithSessionsDomainModel>()

        eventDays.forEach { eventDay ->
            val eventDaySessions = mutableListOf<PelraVanSessionDomainModel>()

            meetingSessions.forEach { session ->
                if (session.day.date == eventDay.date) {
                    eventDaySessions.add(session)
                }
            }

            result.add(PelraVanDayWithSessionsDomainModel(eventDay, eventDaySessions))
        }

        return result
    }

    private fun groupAcceptedMeetingsByDay(eventDays: List<EventDayDomainModel>, acceptedMeetings: List<PelraVanMeetingDomainModel>): List<PelraVanDayWithMeetingsDomainModel> {
        // A null stored timezone throws here and errors the meeting stream.
        val timezone = _storageRepository.getTimezone()!!
        val result = mutableListOf<PelraVanDayWithMeetingsDomainModel>()

        eventDays.forEach { eventDay ->
            val eventDayMeetings = mutableListOf<PelraVanMeetingDomainModel>()

            acceptedMeetings.forEach { meeting ->
                if (DateUtils.matchesDay(eventDay, meeting.startTimestamp!!, timezone)) {
                    eventDayMeetings.add(meeting)
                }
            }
            result.add(PelraVanDayWithMeetingsDomainModel(eventDay, eventDayMeetings))
        }

        // Days without meetings are removed, so an event with no accepted meetings emits an empty
        // list.
        return result.filter { it.meetings.isNotEmpty() }
    }

    /**
     * Same matching and filtering as the accepted grouping; only days holding at least one meeting
     * are returned.
     */
    private fun groupPendingMeetingsByDay(eventDays: List<EventDayDomainModel>, acceptedMeetings: List<PelraVanMeetingDomainModel>): List<PelraVanDayWithMeetingsDomainModel> {
        val timezone = _storageRepository.getTimezone()!!
        val result = mutableListOf<PelraVanDayWithMeetingsDomainModel>()

        eventDays.forEach { eventDay ->
            val eventDayMeetings = mutableListOf<PelraVanMeetingDomainModel>()

            acceptedMeetings.forEach { meeting ->
                if (DateUtils.matchesDay(eventDay, meeting.startTimestamp!!, timezone)) {
                    eventDayMeetings.add(meeting)
                }
            }
            result.add(PelraVanDayWithMeetingsDomainModel(eventDay, eventDayMeetings))
        }

        return result.filter { it.meetings.isNotEmpty() }
    }
}
