/*
 * Passes the SendAgendaBrileTiaDomainBody to MeetingRepository's toggleFavourite and emits its
 * Boolean, run through applySchedulers with the facade's main and subscribe schedulers given to
 * SingleUseCase.
 */
package briletia

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import renvenia.SendAgendaBrileTiaDomainBody

class SendRestRatingUseCase(
    facade: SchedulersFacade,
    private val restDomainRepository: MeetingRepository,
) : SingleUseCase<SendAgendaBrileTiaDomainBody, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun buildUseCaseSingle(
        argument: SendAgendaBrileTiaDomainBody
    ): Single<Boolean> =
        applySchedulers(
            restDomainRepository
                .toggleFavourite(argument)
        )

}
