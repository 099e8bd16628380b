/*
 * Fetches one partner by id through the chat repository's conversation lookup. It subscribes on
 * the subscribe scheduler and delivers on whichever thread the source emits.
 */
package app.usecase.partner

import io.reactivex.Single
import partnermodel.Partner
import repository.ChatRepository
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase

class GetPartnerUseCase(
    facade: SchedulersFacade,
    private val _partnersRepository: ChatRepository
) : SingleUseCase<Int, Partner>(facade.mainScheduler, facade.subscribeScheduler) {

    fun getPartner(id: Int): Single<Partner> =
            subscribeOnSubscribeScheduler(_partnersRepository.getConversation(id))
}
