/*
 * Searches partners with a component search body through the chat repository's searchMessages. It
 * returns the matching list as a Single that subscribes on the subscribe scheduler.
 */
package app.usecase.partner

import io.reactivex.Single
import partnermodel.Partner
import app.partners.SearchPartnersFromComponentDomainBody
import repository.ChatRepository
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase

class GetPartnersByFilterUseCase(
    facade: SchedulersFacade,
    private val _partnersRepository: ChatRepository
) : SingleUseCase<SearchPartnersFromComponentDomainBody, List<Partner>>(facade.mainScheduler, facade.subscribeScheduler) {

    /**
     * An empty or failing result is passed through exactly as the repository gives it, because
     * nothing is filtered or mapped here.
     */
    fun getPartnersByFilter(argument: SearchPartnersFromComponentDomainBody): Single<List<Partner>> =
            subscribeOnSubscribeScheduler(_partnersRepository.searchMessages(argument))
}
