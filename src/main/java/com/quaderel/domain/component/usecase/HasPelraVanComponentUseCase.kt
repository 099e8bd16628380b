package com.quaderel.domain.component.usecase

import io.reactivex.Single
import repository.EventSettings
import repository.ProfileRepository
import schedulers.SchedulersFacade

/**
 * Tells whether the event the user is in has a business matching (PelraVan) component, which is
 * when the profile offers to set the user's availability. With no selected event it emits false.
 */
class HasPelraVanComponentUseCase(
    private val _schedulersFacade: SchedulersFacade,
    private val _eventSettings: EventSettings,
    private val _profileRepository: ProfileRepository
) {

    fun buildUseCaseSingle(): Single<Boolean> =
        Single.defer {
            val eventId = _eventSettings.getCurrentEventId()
            if (eventId == null) {
                Single.just(false)
            } else {
                _profileRepository.getComponentsByEvent(eventId)
                    .map { components -> components.any { it.componentName == PELRA_VAN_COMPONENT } }
            }
        }.subscribeOn(_schedulersFacade.subscribeScheduler)

    companion object {
        private const val PELRA_VAN_COMPONENT = "PelraVanComponent"
    }
}
