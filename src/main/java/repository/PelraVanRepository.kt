/*
 * Declares meeting-matching access over PelraVan bodies. getRequests, getSentRequests,
 * getSchedules and getMeetings return Observable streams; all others answer once through Single.
 * getRequests, getSentRequests and getMeetings all take ObservePelraVanMeetingsBody, so one body
 * value can feed all three. Booleans come back for the create, sessions-loading, reschedule,
 * delete and reject bodies.
 */
package repository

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
import pelravan.model.PelraVanDayWithMeetingsDomainModel
import pelravan.model.PelraVanDayWithSessionsDomainModel
import pelravan.model.PelraVanMeetingChange
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest

interface PelraVanRepository {
    /**
     * Takes the accept body and answers with the meeting model.
     */
    fun getMeeting(domainBody: AcceptPelraVanMeetingBody): Single<PelraVanMeetingDomainModel>
    /**
     * Takes the create body and returns a Boolean.
     */
    fun isMeetingAvailable(domainBody: CreatePelraVanMeetingBody): Single<Boolean>
    /**
     * The only method here that takes a DomainRequest.
     */
    fun isMatchingValid(request: DomainRequest): Single<Boolean>
    /**
     * Returns the same type from the same body as getSentRequests; the two differ only by method.
     */
    fun getRequests(domainBody: ObservePelraVanMeetingsBody): Observable<List<PelraVanDayWithMeetingsDomainModel>>
    /**
     * Returns lists of day-grouped meetings, like getRequests.
     */
    fun getSentRequests(domainBody: ObservePelraVanMeetingsBody): Observable<List<PelraVanDayWithMeetingsDomainModel>>
    /**
     * Takes the sessions-loading body and returns a Boolean.
     */
    fun isRequestSaved(domainBody: LoadPelraVanMeetingSessionsBody): Single<Boolean>
    /**
     * Returns change records, not slot models; callers get a list of
     * PelraVanMeetingChange.
     */
    fun getSlots(domainBody: LoadPelraVanMeetingsBody): Single<List<PelraVanMeetingChange>>
    /**
     * Streams days with sessions for ObserveEventDaysWithBMSessionsBody.
     */
    fun getSchedules(domainBody: ObserveEventDaysWithBMSessionsBody): Observable<List<PelraVanDayWithSessionsDomainModel>>
    /**
     * Returns the component a meeting belongs to.
     */
    fun getMeetingComponent(domainBody: GetPelraVanComponentForMeetingBody): Single<ComponentDomainModel>
    /**
     * Returns flat PelraVanMeetingDomainModel lists, where getRequests groups meetings by day.
     */
    fun getMeetings(domainBody: ObservePelraVanMeetingsBody): Observable<List<PelraVanMeetingDomainModel>>
    /**
     * Paired with the reschedule body.
     */
    fun isSlotBooked(domainBody: ReschedulePelraVanMeetingBody): Single<Boolean>
    /**
     * Paired with the delete body.
     */
    fun isMeetingCancelled(domainBody: DeletePelraVanMeetingBody): Single<Boolean>
    /**
     * Paired with the reject body.
     */
    fun isMeetingConfirmed(domainBody: RejectPelraVanMeetingBody): Single<Boolean>
}
