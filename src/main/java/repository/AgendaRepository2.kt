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
import schedulechange.ScheduleChangeRequest
import request.DomainRequest
import session.attendance.SessionAttendanceDomainModel

/**
 * Contract for agenda session data; fn.p_2 results are single values and fn.i_2 results are
 * observed streams, as the names of the methods using them suggest.
 */
interface AgendaRepository2 {

    /**
     * The list itself is nullable here, unlike getScheduledSessions, so callers must handle a null
     * result.
     */
    fun getAgendaSessions(eventId: Int): fn.p_2<List<AgendaSessionDomainModel>?>

    /**
     * Takes the event id as a String while the other methods take an Int.
     */
    fun syncAgenda(eventId: String): fn.a_2

    fun observeAgendaSessions(eventId: Int): fn.i_2<List<AgendaSessionDomainModel>>

    fun updateSchedule(newSchedule: ScheduleChangeRequest): fn.p_2<List<SessionChange>>

    fun getScheduledSessions(eventId: Int): fn.p_2<List<AgendaSessionDomainModel>>

    /**
     * The changes are computed against the given attendances.
     */
    fun getSessionChanges(eventId: Int, attendances: List<SessionAttendanceDomainModel>): fn.p_2<List<SessionChange>>

    fun observeSessionAttachments(agendaSessionId: Int): fn.i_2<List<AgendaSessionAttachmentDomainModel>>

    fun getSessionAttendances(eventId: Int): fn.p_2<List<SessionAttendanceDomainModel>>

    fun checkAvailability(request: DomainRequest): fn.p_2<Boolean>

    /**
     * All three ids are required; the observed session may be null.
     */
    fun observeAgendaSession(
        agendaSessionId: Int,
        userId: Int,
        eventId: Int,
    ): fn.i_2<AgendaSessionDomainModel?>

    fun getAgendaSessionsForComponent(componentId: String): fn.p_2<List<AgendaSessionDomainModel>>

    fun deleteSessionQuestion(request: DeleteAgendaSessionQuestionDomainBody): fn.p_2<Boolean>

    fun getScheduleChanges(eventId: Int): fn.p_2<List<SessionChange>>

    fun sendAlreNorPost(request: SendAlreNorPostDomainBody): fn.p_2<Boolean>

    fun loadAlreNorPosts(body: LoadAlreNorPostsDomainBody): fn.p_2<Boolean>

    fun updateAlreNorPostLikeStatus(body: UpdateAlreNorPostLikeStatusDomainBody): fn.p_2<Boolean>

    /**
     * Both ticket calls report their outcome only as a Boolean.
     */
    fun buyAgendaSessionTicket(body: BuyAgendaSessionTicketDomainBody): fn.p_2<Boolean>

    fun deleteAgendaSessionTicket(body: DeleteAgendaSessionTicketDomainBody): fn.p_2<Boolean>
}
