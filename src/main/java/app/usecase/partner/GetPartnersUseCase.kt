/*
 * Loads the participants for an id as person list items through the chat repository. It subscribes
 * on the subscribe scheduler and passes the list through unchanged.
 */
package app.usecase.partner

import io.reactivex.Single
import repository.ChatRepository
import schedulers.SchedulersFacade
import user.usecase.PersonListItem
import app.usecase.base.SingleUseCase

class GetPartnersUseCase(
    facade: SchedulersFacade,
    private val _partnersRepository: ChatRepository
) : SingleUseCase<Int, List<PersonListItem>>(facade.mainScheduler, facade.subscribeScheduler) {

    /**
     * The Int parameter goes straight to getParticipants with no checking here.
     */
    fun getPartners(id: Int): Single<List<PersonListItem>> =
            subscribeOnSubscribeScheduler(_partnersRepository.getParticipants(id))
}
