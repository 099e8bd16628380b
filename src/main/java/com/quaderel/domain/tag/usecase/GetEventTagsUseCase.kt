/*
 * Loads an event's profile tags as a single result: the repository's Single is passed through the
 * base class's subscribeOnSubscribeScheduler and returned.
 */
package com.quaderel.domain.tag.usecase

import app.usecase.base.SingleUseCase
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import event.tags.LoadEventUserTagsDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.ProfileRepository

class GetEventTagsUseCase(
    private val _eventsRepository: ProfileRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadEventUserTagsDomainBody, List<ProfileTagDomainModel>>(schedulersFacade.main(), schedulersFacade.io()) {

    fun execute(argument: LoadEventUserTagsDomainBody): Single<List<ProfileTagDomainModel>> {
        // The argument goes to the repository unchanged; an empty list or an error comes straight
        // from it.
        return _eventsRepository.getProfileTags(argument).let(::subscribeOnSubscribeScheduler)
    }
}
