/*
 * Fetches the component list of an event by delegating to ProfileRepository.getProfileComponents;
 * no filtering or ordering is applied here.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import eventdata.EventIdDomainBody
import repository.ProfileRepository

class LoadComponentsByEventUseCase(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleUseCase<EventIdDomainBody, List<ComponentDomainModel>>(
    facade.observeScheduler(),
    facade.subscribeScheduler()
) {
    /**
     * The repository's Single is returned as is, with only the inherited
     * subscribeOnSubscribeScheduler applied.
     */
    fun loadComponents(argument: EventIdDomainBody): Single<List<ComponentDomainModel>> {
        return _eventsRepository.getProfileComponents(argument)
            .subscribeOnSubscribeScheduler()
    }
}
