/*
 * Declares the six attendee calls that the attendee use cases wrap. Three return Observable
 * streams of PersonListItem lists, and three return one PagedUsers through Single. Each method
 * takes its own domain body type, so a body built for one call cannot be passed to another.
 */
package repository

import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody as LoadAttendeesFromAgendaSessionBody
import app.attendee.domain.LoadAttendeesFromComponentDomainBody as LoadAttendeesFromComponentBody
import app.attendee.domain.LoadAttendeesFromEventDomainBody as LoadAttendeesFromEventBody
import app.attendee.domain.ObserveAttendeesFromAgendaSessionDomainBody as ObserveAttendeesFromAgendaSessionBody
import app.attendee.domain.ObserveAttendeesFromComponentDomainBody as ObserveAttendeesFromComponentBody
import app.attendee.domain.ObserveAttendeesFromEventDomainBody as ObserveAttendeesFromEventBody
import app.users.PagedUsersDomainModel as PagedUsers
import io.reactivex.Observable
import io.reactivex.Single
import user.usecase.PersonListItem

interface AttendeesRepository {
    /**
     * Called by AttendeeListUseCase with the component body.
     */
    fun getAttendeeList(
        domainBody: ObserveAttendeesFromComponentBody
    ): Observable<List<PersonListItem>>
    /**
     * Called by AttendeeAgendaUseCase with the agenda-session body.
     */
    fun getAttendeesByQuery(
        domainBody: ObserveAttendeesFromAgendaSessionBody
    ): Observable<List<PersonListItem>>
    /**
     * Called by AttendeeByCodeUseCase; one PagedUsers value or an error.
     */
    fun getAttendeeByCode(domainBody: LoadAttendeesFromComponentBody): Single<PagedUsers>
    /**
     * Called by AttendeeSearchUseCase with the event body.
     */
    fun searchAttendees(domainBody: ObserveAttendeesFromEventBody): Observable<List<PersonListItem>>
    /**
     * Called by AttendeeByEmailUseCase with the event load body.
     */
    fun getAttendeeByEmail(domainBody: LoadAttendeesFromEventBody): Single<PagedUsers>
    /**
     * Called by AttendeeByIdUseCase with the agenda-session load body.
     */
    fun getAttendeeById(domainBody: LoadAttendeesFromAgendaSessionBody): Single<PagedUsers>
}
