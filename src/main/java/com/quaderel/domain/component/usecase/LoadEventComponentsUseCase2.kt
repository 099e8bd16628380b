package com.quaderel.domain.component.usecase

import app.optional.Optional
import app.usecase.base.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import repository.ProfileRepository
import request.ComponentIdDomainBody
import schedulers.SchedulersFacade

/**
 * Reads one stored component by id (no network); an empty Optional when it is not stored.
 * Built by SyncUseCase_Factory.
 */
class LoadEventComponentsUseCase2(
    facade: SchedulersFacade,
    private val _eventsRepository: ProfileRepository
) : SingleUseCase<ComponentIdDomainBody, Optional<ComponentDomainModel>>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun buildUseCaseSingle(argument: ComponentIdDomainBody): Single<Optional<ComponentDomainModel>> =
        subscribeOnSubscribeScheduler(_eventsRepository.getComponentCached(argument))
}
