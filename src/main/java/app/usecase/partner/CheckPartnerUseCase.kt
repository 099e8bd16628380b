/*
 * Asks the chat repository whether a message is saved for the given partners body and returns that
 * Boolean as a Single subscribed on the subscribe scheduler.
 */
package app.usecase.partner

import io.reactivex.Single
import app.partners.LoadPartnersDomainBody
import repository.ChatRepository
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase

class CheckPartnerUseCase(
    facade: SchedulersFacade,
    private val _partnersRepository: ChatRepository
) : SingleUseCase<LoadPartnersDomainBody, Boolean>(facade.mainScheduler, facade.subscribeScheduler) {

    /**
     * No observeOn is applied, so callers receive the result on whatever thread the repository
     * emits on.
     */
    fun checkPartner(argument: LoadPartnersDomainBody): Single<Boolean> =
            subscribeOnSubscribeScheduler(_partnersRepository.isMessageSaved(argument))
}
