/*
 * Answers a SearchComponentAttendeesBody with one SearchResponse from MeetingRepository.postNotes.
 * It is a SingleUseCase built on the facade's main and subscribe schedulers.
 */
package attendee

import app.attendee.domain.SearchComponentAttendeesDomainBody as SearchComponentAttendeesBody
import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import eventdata.SearchResponse
import schedulers.SchedulersFacade
import io.reactivex.Single

class AttendeeUpdateUseCase(
    private val restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchComponentAttendeesBody, SearchResponse>(
    schedulersFacade.mainScheduler(),
    schedulersFacade.subscribeScheduler()
) {
    fun buildUseCaseSingle(domainBody: SearchComponentAttendeesBody): Single<SearchResponse> {
        // No branching happens here: every body goes to postNotes, with only the
        // subscribe-scheduler wrapper applied.
        return subscribeOnSubscribeScheduler(restDomainRepository.postNotes(domainBody))
    }
}
