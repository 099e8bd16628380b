package com.quaderel.domain.component.usecase

import com.quaderel.domain.component.model.ComponentsDomainRequest
import com.quaderel.domain.component.model.SelectMainComponentDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade

/**
 * Prepares the components of an event that is being opened: the default component (the first
 * flagged as default, otherwise the last one) is loaded first, then the components whose data is
 * not loaded yet (LoadEventComponentsUseCase). Emits whether the last load succeeded; an event
 * without components emits false.
 */
class SelectMainComponentUseCase(
    private val _schedulersFacade: SchedulersFacade,
    private val _loadEventComponentsUseCase: LoadEventComponentsUseCase
) {

    fun buildUseCaseSingle(argument: SelectMainComponentDomainBody): Single<Boolean> =
        Single.defer { _loadEventComponentsUseCase.execute(ComponentsDomainRequest(argument.components)) }
            .subscribeOn(_schedulersFacade.subscribeScheduler)

    /** Same as [buildUseCaseSingle] (MainViewModel calls it execute). */
    fun execute(argument: SelectMainComponentDomainBody): Single<Boolean> = buildUseCaseSingle(argument)
}
