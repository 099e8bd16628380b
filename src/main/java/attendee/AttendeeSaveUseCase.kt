/*
 * Answers a SearchAttendeesBody with one SearchResponse from MeetingRepository. Whether the body
 * carries a sessionId decides which repository call is made.
 */
package attendee

import app.attendee.domain.SearchAttendeesDomainBody as SearchAttendeesBody
import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import eventdata.SearchResponse
import schedulers.SchedulersFacade
import io.reactivex.Single

class AttendeeSaveUseCase(
    private val restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchAttendeesBody, SearchResponse>(
    schedulersFacade.mainScheduler(),
    schedulersFacade.subscribeScheduler()
) {
    fun buildUseCaseSingle(domainBody: SearchAttendeesBody): Single<SearchResponse> {
        // If sessionId is null, getTreasures is called. Any non-null value, for example 12, leads
        // to getSettingsCollection instead. Either Single is then wrapped by
        // subscribeOnSubscribeScheduler.
        return subscribeOnSubscribeScheduler(
            if (domainBody.sessionId == null) {
                restDomainRepository.getTreasures(domainBody)
            } else {
                restDomainRepository.getSettingsCollection(domainBody)
            }
        )
    }
}
