/*
 * Declares agenda session data operations as RxJava sources: Single for one-shot loads and syncs,
 * Observable for streams that keep emitting, and Completable for the attendance clean-up. The
 * later default methods only forward to the abstract ones under other names. An implementation
 * supplies the abstract methods, and callers may use either name. For example, getSession(1, 2, 3)
 * returns observeSessionOrFallback(1, 2, 3) unchanged.
 */
package repository

import agenda4.AgendaSessionDomainModel
import agenda2.BuyAgendaSessionTicketDomainBody
import app.agenda.domainbody.DeleteAgendaSessionQuestionDomainBody
import app.agenda.domainbody.LoadAlreNorPostsDomainBody
import app.agenda.domainbody.SendAlreNorPostDomainBody
import app.agenda.domainbody.UpdateAlreNorPostLikeStatusDomainBody
import agenda2.DeleteAgendaSessionTicketDomainBody
import app.schedule.model.SessionChange
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import app.schedule.model.ScheduleChangeRequest
import request.DomainRequest
import session.attendance.SessionAttendanceDomainModel
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * Contract for agenda session data; Single results are single values and Observable results are
 * observed streams, as the names of the methods using them suggest.
 */
interface AgendaRepository2 {

    /**
     * The sessions in the user's schedule for the event.
     */
    fun getMySessions(eventId: Int): Single<List<AgendaSessionDomainModel>>

    /**
     * Takes the user id as a String while the other methods take an Int.
     */
    fun deleteAttendancesForUser(userId: String): Completable

    /**
     * Same input as getMySessions, but it returns a stream instead of one result.
     */
    fun observeMySessions(eventId: Int): Observable<List<AgendaSessionDomainModel>>

    /**
     * Both this and syncAttendances report their outcome as a list of SessionChange values.
     */
    fun sendAttendanceChanges(newSchedule: ScheduleChangeRequest): Single<List<SessionChange>>

    fun getSessionsByDay(eventId: Int): Single<List<AgendaSessionDomainModel>>

    /**
     * Takes the attendances to send along with the event id.
     */
    fun syncAttendances(eventId: Int, attendances: List<SessionAttendanceDomainModel>): Single<List<SessionChange>>

    fun getSessionAttachments(agendaSessionId: Int): Observable<List<AgendaSessionAttachmentDomainModel>>

    fun getSessionAttendances(eventId: Int): Single<List<SessionAttendanceDomainModel>>

    /**
     * isAgendaValid forwards its request here unchanged.
     */
    fun hasSessions(request: DomainRequest): Single<Boolean>

    /**
     * All three ids are required.
     */
    fun observeSessionOrFallback(
        eventId: Int,
        componentId: Int,
        sessionId: Int,
    ): Observable<AgendaSessionDomainModel>

    /**
     * Takes its id as a String, and getSessionsBySpeaker passes its speakerId here.
     */
    fun getSpeakerSessions(componentId: String): Single<List<AgendaSessionDomainModel>>

    /**
     * deleteAgendaSessionQuestion forwards its request here.
     */
    fun deleteSessionSpeakers(request: DeleteAgendaSessionQuestionDomainBody): Single<Boolean>

    fun syncMySchedule(eventId: Int): Single<List<SessionChange>>

    /**
     * sendAlreNorPost forwards its body here unchanged.
     */
    fun sendBrileTia(request: SendAlreNorPostDomainBody): Single<Boolean>

    fun syncSessionSpeakers(body: LoadAlreNorPostsDomainBody): Single<Boolean>

    /**
     * updateAlreNorPostLikeStatus forwards its body here.
     */
    fun updateRating(body: UpdateAlreNorPostLikeStatusDomainBody): Single<Boolean>

    fun buyTicket(body: BuyAgendaSessionTicketDomainBody): Single<Boolean>

    /**
     * Takes the ticket deletion body, and deleteTicket forwards to it.
     */
    fun saveMySession(body: DeleteAgendaSessionTicketDomainBody): Single<Boolean>

    /**
     * Returns the same Single as getMySessions, with no extra work added.
     */
    fun getAgendaSessions(eventId: Int): Single<List<AgendaSessionDomainModel>> = getMySessions(eventId)

    fun getSessionUpdates(eventId: Int): Single<List<SessionChange>> = syncMySchedule(eventId)

    fun getEventSessionAttendances(eventId: Int): Single<List<SessionAttendanceDomainModel>> =
        getSessionAttendances(eventId)

    fun getSession(eventId: Int, componentId: Int, sessionId: Int): Observable<AgendaSessionDomainModel> =
        observeSessionOrFallback(eventId, componentId, sessionId)

    /** Runs the clean-up at once; callers call it from their own background work. */
    fun setAttendance(userId: String) = deleteAttendancesForUser(userId).blockingAwait()

    /**
     * blockingAwait in setAttendance above waits for the Completable to finish and rethrows its
     * error on the calling thread.
     */
    fun isAgendaValid(request: DomainRequest): Single<Boolean> = hasSessions(request)

    /**
     * The result is the Boolean of syncSessionSpeakers for the same body.
     */
    fun loadAlreNorPosts(body: LoadAlreNorPostsDomainBody): Single<Boolean> = syncSessionSpeakers(body)

    fun sendAlreNorPost(request: SendAlreNorPostDomainBody): Single<Boolean> = sendBrileTia(request)

    fun updateAlreNorPostLikeStatus(body: UpdateAlreNorPostLikeStatusDomainBody): Single<Boolean> = updateRating(body)

    fun deleteAgendaSessionQuestion(request: DeleteAgendaSessionQuestionDomainBody): Single<Boolean> =
        deleteSessionSpeakers(request)

    fun deleteTicket(body: DeleteAgendaSessionTicketDomainBody): Single<Boolean> = saveMySession(body)

    fun getSessionsBySpeaker(speakerId: String): Single<List<AgendaSessionDomainModel>> = getSpeakerSessions(speakerId)
}
