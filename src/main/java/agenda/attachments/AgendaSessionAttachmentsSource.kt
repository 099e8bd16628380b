/*
 * Exposes one session's attachment list from the agenda repository as an Observable, wrapped with
 * the base use case's subscribe-scheduler and observe-scheduler helpers, which receive the two
 * schedulers taken from the facade.
 */
package agenda.attachments

import schedulers.SchedulersFacade
import app.usecase.base.ObservableUseCase
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import repository.AgendaRepository2
import io.reactivex.Observable

class AgendaSessionAttachmentsSource(
    private val sessionsRepository: AgendaRepository2,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<Int, List<AgendaSessionAttachmentDomainModel>>(
    schedulersFacade.observeScheduler(),
    schedulersFacade.subscribeScheduler()
) {

    fun getSessionAttachments(sessionId: Int): Observable<List<AgendaSessionAttachmentDomainModel>> {
        return observeOnMainScheduler(subscribeOnSubscribeScheduler(
            sessionsRepository.getSessionAttachments(sessionId)
        ))
    }
}
