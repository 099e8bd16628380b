/*
 * Serves attendee lists from a local store and refreshes them page by page from a REST source, in
 * three parallel paths keyed by component, agenda session or event. Each observe method maps the
 * stored user records to domain models for an event, optionally keeps only users with given tags,
 * and converts them to list items on every emission of the store. Each load method fetches one
 * page remotely, writes it to the database in one transaction as a side effect, and then returns
 * the page as a domain model. A load with no last attendee id clears the stored rows for that key
 * first, so a first page replaces the list and later pages add to it.
 */
package app.attendee.data

import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody as LoadAttendeesFromAgendaSessionBody
import app.attendee.domain.LoadAttendeesFromComponentDomainBody as LoadAttendeesFromComponentBody
import app.attendee.domain.LoadAttendeesFromEventDomainBody as LoadAttendeesFromEventBody
import app.attendee.domain.ObserveAttendeesFromAgendaSessionDomainBody as ObserveAttendeesFromAgendaSessionBody
import app.attendee.domain.ObserveAttendeesFromComponentDomainBody as ObserveAttendeesFromComponentBody
import app.attendee.domain.ObserveAttendeesFromEventDomainBody as ObserveAttendeesFromEventBody
import app.data.attendee.AttendeeSync
import app.data.attendee.UserCache
import app.tags.model.UserRecord
import app.users.PagedUsersDomainModel as PagedUsers
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import repository.AttendeesRepository
import repository.EventSettings
import app.tags.model.PagedUsers as PagedUsersResponse
import user.usecase.PersonListItem

/**
 * The three DAOs and the storage repository are reached from the extension helpers through the
 * explicit repository argument, not through the extension receiver.
 */
class AttendeeRepository(
    private val _roomDB: RoomDB,
    private val _attendeeDao: AttendeeSync,
    private val _userDao: UserCache,
    private val _restDataRepository: RestDataRepository,
    private val _storageRepository: EventSettings,
) : AttendeesRepository {

    override fun getAttendeeList(domainBody: ObserveAttendeesFromComponentBody): Observable<List<PersonListItem>> {
        // The three map steps run in order on each list the ticket store emits for the component.
        return _attendeeDao.observeAttendeeTickets(domainBody.componentId)
            .map { it.mapAttendeesByEventIds(domainBody) }
            .map { it.filterAttendeesByTags(domainBody, this) }
            .map { DataModelMapper.toPersonListItems(it) }
    }

    private fun List<UserDomainModel>.filterAttendeesByTags(
        domainBody: ObserveAttendeesFromComponentBody,
        repository: AttendeeRepository,
    ): List<UserDomainModel> {
        // Only null skips filtering: an empty tag list still goes to filterUsersByTags, where no
        // user matches, so the result is empty.
        return if (domainBody.userTagIdsToFilter != null) {
            filterUsersByTags(repository, domainBody.userTagIdsToFilter!!)
        } else {
            this
        }
    }

    /**
     * Records are mapped against the body's eventId, not its componentId.
     */
    private fun List<UserRecord>.mapAttendeesByEventIds(
        domainBody: ObserveAttendeesFromComponentBody,
    ): List<UserDomainModel> {
        return DataModelMapper.toUserDomainModels(
            userRecords = this,
            eventId = domainBody.eventId,
        )
    }

    /**
     * Same pipeline as getAttendeeList, keyed by the agenda session id.
     */
    override fun getAttendeesByQuery(domainBody: ObserveAttendeesFromAgendaSessionBody): Observable<List<PersonListItem>> {
        return _attendeeDao.observeAttendees(domainBody.sessionId)
            .map { it.mapAttendeesByIds(domainBody) }
            .map { it.filterAttendeesByTagIds(domainBody, this) }
            .map { DataModelMapper.toPersonListItems(it) }
    }

    private fun List<UserDomainModel>.filterAttendeesByTagIds(
        domainBody: ObserveAttendeesFromAgendaSessionBody,
        repository: AttendeeRepository,
    ): List<UserDomainModel> {
        // Same rule as filterAttendeesByTags: null keeps the list, and an empty list drops every
        // user.
        return domainBody.userTagIdsToFilter?.let { filterUsersByTags(repository, it) } ?: this
    }

    private fun List<UserRecord>.mapAttendeesByIds(
        domainBody: ObserveAttendeesFromAgendaSessionBody,
    ): List<UserDomainModel> = DataModelMapper.toUserDomainModels(this, domainBody.eventId)

    override fun getAttendeeByCode(domainBody: LoadAttendeesFromComponentBody): Single<PagedUsers> {
        // doOnSuccess runs before map, so the rows are stored before the caller gets the page; if
        // the write throws, the Single fails instead of emitting.
        return _restDataRepository.updatePersonalDetails(domainBody)
            .doOnSuccess { it.removeAttendeesForCurrentUser(this, domainBody) }
            .map { DataModelMapper.toPagedUsersDomainModel(it) }
    }

    private fun PagedUsersResponse.removeAttendeesForCurrentUser(
        repository: AttendeeRepository,
        domainBody: LoadAttendeesFromComponentBody,
    ) {
        // Read once, before the transaction; it is used only to leave this user out of the ticket
        // rows.
        val currentUserId = repository._storageRepository.getCurrentUserId()
        repository._roomDB.runInTransaction {
            // A null lastAttendeeId marks the first page, so old tickets for the component are
            // deleted and replaced; with a cursor, the new page is added to the rows already
            // there.
            if (domainBody.lastAttendeeId == null) {
                repository._attendeeDao.deleteAttendeeTickets(domainBody.componentId)
            }

            // Every user on the page, the current one included, is cached; only the ticket rows
            // skip them.
            repository._userDao.saveUsers(users)
            // The logged-in user is left out of the stored attendees
            repository._attendeeDao.saveAttendeeTickets(
                componentId = domainBody.componentId,
                attendeeList = users.filter { it.id != currentUserId },
            )
        }
    }

    override fun searchAttendees(domainBody: ObserveAttendeesFromEventBody): Observable<List<PersonListItem>> {
        return _attendeeDao.observeAttendeeSessions(domainBody.eventId)
            .map { it.mapAttendeesByGroupIds(domainBody) }
            .map { it.filterAttendeesByGroups(domainBody, this) }
            .map { DataModelMapper.toPersonListItems(it) }
    }

    private fun List<UserRecord>.mapAttendeesByGroupIds(
        domainBody: ObserveAttendeesFromEventBody,
    ): List<UserDomainModel> {
        return DataModelMapper.toUserDomainModels(
            userRecords = this,
            eventId = domainBody.eventId,
        )
    }

    private fun List<UserDomainModel>.filterAttendeesByGroups(
        domainBody: ObserveAttendeesFromEventBody,
        repository: AttendeeRepository,
    ): List<UserDomainModel> {
        return if (domainBody.userTagIdsToFilter != null) {
            filterUsersByTags(repository, domainBody.userTagIdsToFilter!!)
        } else {
            this
        }
    }

    override fun getAttendeeByEmail(domainBody: LoadAttendeesFromEventBody): Single<PagedUsers> {
        return _restDataRepository.updatePersonalInfo(domainBody)
            .doOnSuccess { it.updateAttendeesWithEvent(this, domainBody) }
            .map { DataModelMapper.toPagedUsersDomainModel(it) }
    }

    private fun PagedUsersResponse.updateAttendeesWithEvent(
        repository: AttendeeRepository,
        domainBody: LoadAttendeesFromEventBody,
    ) {
        repository._roomDB.runInTransaction {
            // Same first-page rule, clearing the event's stored session rows.
            if (domainBody.lastAttendeeId == null) {
                repository._attendeeDao.deleteAttendeeSessions(domainBody.eventId)
            }

            repository._userDao.saveUsers(users)
            // Unlike the component path, the current user is kept in these rows.
            repository._attendeeDao.saveAttendeeSessions(domainBody.eventId, users)
        }
    }

    override fun getAttendeeById(domainBody: LoadAttendeesFromAgendaSessionBody): Single<PagedUsers> {
        // Writes the page for the agenda session before mapping, as in the other load methods.
        return _restDataRepository.updateSpeakerProfile(domainBody)
            .doOnSuccess { it.runAttendeesInsert(this, domainBody) }
            .map { DataModelMapper.toPagedUsersDomainModel(it) }
    }

    private fun PagedUsersResponse.runAttendeesInsert(
        repository: AttendeeRepository,
        domainBody: LoadAttendeesFromAgendaSessionBody,
    ) {
        repository._roomDB.runInTransaction {
            // A first page clears the session's attendees, and later pages add to them.
            if (domainBody.lastAttendeeId == null) {
                repository._attendeeDao.deleteAttendees(domainBody.agendaSessionId)
            }

            repository._userDao.saveUsers(users)
            repository._attendeeDao.saveAttendees(
                sessionId = domainBody.agendaSessionId,
                attendeeList = users
            )
        }
    }

    // Keeps users having at least one of the given tags and lists their matching tags first
    private fun List<UserDomainModel>.filterUsersByTags(
        repository: AttendeeRepository,
        userTagIdsToFilter: List<Int>
    ): List<UserDomainModel> {
        // A user with null tags becomes an empty list here and is dropped, so the sort below never
        // sees null tags.
        return filter { user -> user.tags.orEmpty().any { userTagIdsToFilter.contains(it.id) } }
            .map {
                // compareValues puts false before true, so tags in the filter list, whose negation
                // is false, come first; the sort is stable, so both groups keep their order. With
                // filter [2] and tags 1, 2, 3, the result is 2, 1, 3.
                it.copy(tags = it.tags?.sortedWith { a, b ->
                    compareValues(
                        !userTagIdsToFilter.contains(a.id),
                        !userTagIdsToFilter.contains(b.id)
                    )
                })
            }
    }
}
