/*
 * Streams profile tags from the repository as an Observable, emitting each list the repository
 * stream emits.
 */
package com.quaderel.domain.tag.usecase

import app.usecase.base.ObservableUseCase
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import event.tags.ObserveUserTagsDomainBody
import io.reactivex.Observable
import schedulers.SchedulersFacade
import repository.ProfileRepository

class GetSessionTagsUseCase(
    private val _eventsRepository: ProfileRepository,
    private val schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveUserTagsDomainBody, List<ProfileTagDomainModel>>(schedulersFacade.main(), schedulersFacade.io()) {

    fun execute(argument: ObserveUserTagsDomainBody): Observable<List<ProfileTagDomainModel>> {
        // No mapping or filtering is applied to the stream.
        val itemsR = _eventsRepository.getProfileTagsStream(argument)

        // The repository work is subscribed on the io scheduler; results are observed on the main
        // scheduler.
        return itemsR.subscribeOn(schedulersFacade.io()).observeOn(schedulersFacade.main())
    }
}
