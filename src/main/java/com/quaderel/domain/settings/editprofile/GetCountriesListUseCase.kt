package com.quaderel.domain.settings.editprofile

import fn.p_2
import repository.SettingsMapRepository
import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase

class GetCountriesListUseCase(
    schedulersFacade: SchedulersFacade,
    private val commonDataRepository: SettingsMapRepository,
) : SingleSubscribeUseCase<EditProfileDomainModel.CountriesListState>(
    schedulersFacade.subscribeScheduler,
    schedulersFacade.observeScheduler,
) {

    /**
     * The country list is read when this method is called, not when the stream is subscribed; only
     * emission moves to the subscribe scheduler.
     */
    fun loadCountries(): p_2<EditProfileDomainModel.CountriesListState> {
        return p_2.r(EditProfileDomainModel.CountriesListState(commonDataRepository.getCountriesList()))
            .subscribeOnSubscribeScheduler()
    }
}
