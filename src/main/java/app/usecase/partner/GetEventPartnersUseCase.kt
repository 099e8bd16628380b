/*
 * Loads an event's partners in two steps. The profile repository first yields the components for
 * the event id, then those components are wrapped in a body and passed to the chat repository,
 * whose list becomes the result. Both calls run inside one Single that subscribes on the subscribe
 * scheduler.
 */
package app.usecase.partner

import eventdata.EventIdDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import io.reactivex.SingleSource
import partnermodel.Partner
import app.partners.LoadPartnersFromComponentsDomainBody
import repository.ChatRepository
import repository.ProfileRepository
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase

class GetEventPartnersUseCase(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository,
    private val _partnersRepository: ChatRepository
) : SingleUseCase<EventIdDomainBody, List<Partner>>(facade.mainScheduler, facade.subscribeScheduler) {

    /**
     * flatMap starts the second call only after the components arrive, and an error from the first
     * call ends the chain without querying partners.
     */
    fun getEventPartners(argument: EventIdDomainBody): Single<List<Partner>> =
        subscribeOnSubscribeScheduler(
            _eventsRepository
                .getComponentsByProfile(argument)
                .flatMap { components ->
                    loadPartnersForEvents(components)
                }
        )

    /**
     * Returns the repository's Single typed as a SingleSource, which is the type flatMap expects
     * from its mapper.
     */
    private fun loadPartnersForEvents(components: List<ComponentDomainModel>): SingleSource<List<Partner>> =
            _partnersRepository.getMessages(
                LoadPartnersFromComponentsDomainBody(components)
            )
}
