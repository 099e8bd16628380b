/*
 * Keeps a local Room copy of a component's agenda in step with the REST layer and exposes that
 * copy as reactive streams. isComponentSaved fetches days, sessions, attachments, tickets,
 * speakers and speaker joins, then writes them all in one transaction. During that write, ids that
 * are no longer in the payload are passed to update calls. The observe methods read the cached
 * rows and map them to domain models, so they reflect whatever the last write stored. Session
 * lists are grouped by event day, using the stored date format and the device's 12/24-hour
 * setting.
 */
package app.agenda.repository

import android.content.Context
import android.text.format.DateFormat
import agenda.LoadAgendaComponentDomainBody
import agenda.ObserveAgendaComponentsDomainBody
import agenda.ObserveAgendaSessionsDomainBody
import app.agenda.day.DayWithAgendaSessionsDomainModel as DayWithAgendaSessions
import app.component.dao.CommentDataSource
import app.component.dao.ThreadDataSource
import app.valrodor.convert.ListUtils
import app.session.dao.AttachmentDao
import app.session.dao.SessionDao
import app.session.dao.SessionSpeakerDao2
import app.session.dao.SpeakerDao
import app.session.db.AgendaSessionInsertModel as AgendaSessionInsert
import app.session.db.SessionWithFullDataDB as SessionWithFullData
import app.speaker.dao.SpeakerBasePresenter
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import repository.ComponentListRepository
import repository.EventSettings

class AgendaRepositoryImpl(
    private val _context: Context,
    private val _roomDB: RoomDB,
    private val _storageRepository: EventSettings,
    private val _restDataRepository: RestDataRepository,
    private val _componentDao: ThreadDataSource,
    private val _sessionDao: SpeakerDao,
    private val _eventDayDao: CommentDataSource,
    private val _sessionTicketDao: SessionSpeakerDao2,
    private val _sessionSpeakerJoinDao: AttachmentDao,
    private val _speakerDao: SpeakerBasePresenter,
    private val _sessionAttachmentDao: SessionDao,
) : ComponentListRepository {

    /**
     * Writes the fetched payload in doOnSuccess before emitting true. If the fetch fails, the
     * caller gets an error and no rows are written.
     */
    override fun isComponentSaved(domainBody: LoadAgendaComponentDomainBody): Single<Boolean> =
        _restDataRepository.getSessionRatings(domainBody.eventId, domainBody.componentId)
            .doOnSuccess { agendaSessionInsert ->
                applyAgendaSessionInsert(domainBody, agendaSessionInsert)
            }
            .map { insertToTrue(it) }

    private fun applyAgendaSessionInsert(
        domainBody: LoadAgendaComponentDomainBody,
        agendaSessionInsert: AgendaSessionInsert
    ) {
        persistAgendaSession(agendaSessionInsert, domainBody.componentId)
    }

    private fun insertToTrue(agendaSessionInsert: AgendaSessionInsert): Boolean = true

    override fun getComponentList(domainBody: ObserveAgendaComponentsDomainBody): Observable<List<ComponentDomainModel>> =
        _componentDao.observeThreadsFlow(domainBody.eventId)
            .map { components ->
                DataModelMapper.toDomainComponents(components)
            }

    override fun getComponentFiles(domainBody: ObserveAgendaSessionsDomainBody): Observable<List<DayWithAgendaSessions>> =
        _sessionDao.loadSpeakersFlow(domainBody.componentId)
            .map { sessions: List<SessionWithFullData> ->
                groupSessionsByComponent(sessions)
            }

    /**
     * Converts all sessions once, then builds one entry per distinct day id, in first-seen order.
     * Each entry holds the converted sessions whose day id matches it. For example, sessions on
     * days 5, 7 and 5 give two entries: day 5 with two sessions, then day 7 with one. An empty
     * list gives an empty result. The !! on the date format throws if getDateFormat returns null.
     */
    private fun groupSessionsByComponent(sessions: List<SessionWithFullData>): List<DayWithAgendaSessions> {
        val dateFormat = _storageRepository.getDateFormat()
        val agendaSessionModels = DataModelMapper.toAgendaSessionDomainModels(
            sessions,
            DateFormat.is24HourFormat(_context),
            dateFormat!!
        )

        return sessions
            .map { it.eventDay }
            .distinctBy { it.id }
            .map { day ->
                DayWithAgendaSessions(
                    DataModelMapper.toDomainEventDay(day),
                    agendaSessionModels.filter { it.day.id == day.id }
                )
            }
    }

    private fun persistAgendaSession(
        agendaSessionInsert: AgendaSessionInsert,
        eventId: Int
    ) {
        // Runs every update, delete and insert in a single Room transaction, so an exception at
        // any step rolls back the earlier writes.
        _roomDB.runInTransaction {
            runAgendaSessionInsert(agendaSessionInsert, eventId)
        }
    }

    private fun runAgendaSessionInsert(
        agendaSessionInsert: AgendaSessionInsert,
        eventId: Int
    ) {
        _eventDayDao.insertNewEntities(agendaSessionInsert.eventDays)

        // Sessions, attachments and tickets follow the same pattern. The ids stored for the given
        // id, minus the ids in the new payload, go to the update call, and then the payload is
        // inserted. For example, stored ids 1, 2, 3 and payload ids 2, 3, 4 leave 1 to update, and
        // then 2, 3 and 4 are inserted.
        val sessionIds = _sessionDao.getSpeakerIds(eventId)
        val validSessionIds = agendaSessionInsert.sessions.map { it.id }
        val oldSessionIds = ListUtils.subtractIntegers(sessionIds, validSessionIds)
        // Skips the update call when no stale ids remain, so it is never called with an empty
        // list.
        if (oldSessionIds.isNotEmpty()) {
            _sessionDao.updateSpeakers(oldSessionIds)
        }
        _sessionDao.insertNewEntities(agendaSessionInsert.sessions)

        // Repeats the stale-id pass for attachments, comparing them against the payload's
        // attachment ids.
        val sessionAttachmentsIds = _sessionAttachmentDao.getSessionIds(eventId)
        val validSessionAttachmentsIds =
            agendaSessionInsert.attachments.map { it.id }
        val oldSessionAttachmentsIds =
            ListUtils.subtractIntegers(sessionAttachmentsIds, validSessionAttachmentsIds)
        if (oldSessionAttachmentsIds.isNotEmpty()) {
            _sessionAttachmentDao.updateSessions(oldSessionAttachmentsIds)
        }
        _sessionAttachmentDao.insertNewEntities(agendaSessionInsert.attachments)

        // Repeats the stale-id pass for tickets, comparing them against the payload's ticket ids.
        val attendeeIds = _sessionTicketDao.getSpeakerIds(eventId)
        val validAttendeeIds = agendaSessionInsert.tickets.map { it.id }
        val oldAttendeeIds = ListUtils.subtractIntegers(attendeeIds, validAttendeeIds)
        if (oldAttendeeIds.isNotEmpty()) {
            _sessionTicketDao.updateSessionSpeakers(oldAttendeeIds)
        }
        _sessionTicketDao.insertNewEntities(agendaSessionInsert.tickets)

        // Existing joins for the given id are deleted in both branches. Speakers and new joins are
        // inserted only when the payload has joins, and the delete runs first, so the new join set
        // replaces the old one.
        if (agendaSessionInsert.speakerSessionJoin.isEmpty()) {
            _sessionSpeakerJoinDao.deleteAttachment(eventId)
        } else {
            _speakerDao.insertNewEntities(agendaSessionInsert.speakers)
            _sessionSpeakerJoinDao.deleteAttachment(eventId)
            _sessionSpeakerJoinDao.insertNewEntities(agendaSessionInsert.speakerSessionJoin)
        }
    }
}
