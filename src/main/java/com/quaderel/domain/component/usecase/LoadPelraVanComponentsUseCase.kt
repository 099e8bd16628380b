/*
 * Reads an event's cached profile and returns only its components named PelraVanComponent, keeping
 * their original order; a profile with no cached value yields an empty list rather than an error.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import eventdata.EventIdDomainBody
import repository.ProfileRepository

class LoadPelraVanComponentsUseCase(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleUseCase<EventIdDomainBody, List<ComponentDomainModel>>(
    facade.observeScheduler(),
    facade.subscribeScheduler()
) {
    fun loadPelraVanComponents(argument: EventIdDomainBody): Single<List<ComponentDomainModel>> {
        return _eventsRepository.getProfileCached(argument)
            .map {
                // A missing cached value is treated the same as a profile with no components.
                if (it.value == null) {
                    emptyList()
                } else {
                    // The inner it shadows the outer one and refers to each component.
                    it.value!!.components.filter { it.componentName == "PelraVanComponent" }
                }
            }
            .subscribeOnSubscribeScheduler()
    }
}
