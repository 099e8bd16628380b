/*
 * Streams partner categories for a filter body from the chat repository. Using an Observable means
 * each new list the repository emits reaches the caller. Only the subscription scheduler is set.
 */
package app.usecase.partner

import io.reactivex.Observable
import partnermodel.PartnerCategory
import app.partners.ObservePartnerCategoriesDomainBody
import repository.ChatRepository
import schedulers.SchedulersFacade
import app.usecase.base.ObservableUseCase

class GetPartnersByBodyUseCase(
    facade: SchedulersFacade,
    private val _partnersRepository: ChatRepository
) : ObservableUseCase<ObservePartnerCategoriesDomainBody, List<PartnerCategory>>(facade.mainScheduler, facade.subscribeScheduler) {

    /**
     * Nothing here adds observeOn, so callers that need results on the main scheduler must switch
     * threads themselves.
     */
    fun getPartnersByBody(domainBody: ObservePartnerCategoriesDomainBody): Observable<List<PartnerCategory>> =
            subscribeOnSubscribeScheduler(_partnersRepository.getConversations(domainBody))
}
