/*
 * Emits the repository's settings map wrapped in a CountriesListState, as a Single that subscribes
 * on the subscribe scheduler.
 */
package com.quaderel.domain.settings.editprofile

import io.reactivex.Single
import repository.SettingsMapRepository
import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase
import com.quaderel.domain.settings.editprofile.EditProfileState as EditProfileDomainModel

class GetCountriesListUseCase(
    schedulersFacade: SchedulersFacade,
    private val commonDataRepository: SettingsMapRepository,
) : SingleSubscribeUseCase<EditProfileDomainModel.CountriesListState>(
    schedulersFacade.subscribeScheduler,
    schedulersFacade.observeScheduler,
) {

    fun loadCountries(): Single<EditProfileDomainModel.CountriesListState> {
        // Single.just reads getSettingsMap at once, on the caller's thread, when loadCountries is
        // called; the scheduler only affects delivery to subscribers.
        return Single.just(EditProfileDomainModel.CountriesListState(commonDataRepository.getSettingsMap()))
            .subscribeOnSubscribeScheduler()
    }
}
