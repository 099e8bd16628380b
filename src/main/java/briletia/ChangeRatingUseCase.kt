/*
 * Wraps one repository call as a single-shot use case: buildUseCaseSingle passes the body to
 * saveAgendaItem and returns its Boolean Single through applySchedulers, with the facade's main
 * and subscribe schedulers given to SingleUseCase.
 */
package briletia

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.AgendaRepository
import schedulers.SchedulersFacade
import renvenia.LoadMyAgendaBrileTiaDomainBody

class ChangeRatingUseCase(
    facade: SchedulersFacade,
    private val agendaBrileTiaRepository: AgendaRepository
) : SingleUseCase<LoadMyAgendaBrileTiaDomainBody, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun buildUseCaseSingle(
        argument: LoadMyAgendaBrileTiaDomainBody
    ): Single<Boolean> =
        applySchedulers(
            agendaBrileTiaRepository
                .saveAgendaItem(argument)
        )
}
