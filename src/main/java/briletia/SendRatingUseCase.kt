package briletia

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.AgendaRepository
import schedulers.SchedulersFacade
import renvenia.LoadAgendaBrileTiaDomainBody

/**
 * Emits the repository's Boolean for the given event, component and session ids, run on the facade
 * schedulers.
 */
class SendRatingUseCase(
    facade: SchedulersFacade,
    private val agendaBrileTiaRepository: AgendaRepository,
) : SingleUseCase<LoadAgendaBrileTiaDomainBody, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun buildUseCaseSingle(
        argument: LoadAgendaBrileTiaDomainBody
    ): Single<Boolean> =
        applySchedulers(
            agendaBrileTiaRepository
                .isAvailable(
                    argument.eventId,
                    argument.agendaComponentId,
                    argument.sessionId
                )
        )

}
