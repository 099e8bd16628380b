/*
 * Builds the list of profile tags for the user's events, with the current event's tags first.
 * Events come from ProfileRepository and are handed to MeetingRepository.getEventColors to get the
 * tags. Then the current event is fetched and used to reorder the tags. Every step is a chained
 * Single, so each request waits for the previous one. Tags are only reordered and none are
 * dropped.
 */
package com.quaderel.domain.settings.editprofile

import com.quaderel.domain.event.model.EventDomainModel
import app.binding.FetchCurrentEventWithComponents
import io.reactivex.Single
import app.optional.Optional
import repository.ProfileRepository
import app.repository.MeetingRepository
import schedulers.SchedulersFacade
import app.usecase.base.SingleSubscribeUseCase

class GetAvailableUserTagsUseCase(
    private val _eventRepository: ProfileRepository,
    private val _getCurrentEventUseCase: FetchCurrentEventWithComponents,
    private val _restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade,
) : SingleSubscribeUseCase<List<ProfileTagWithEventDomainModel>>(
    schedulersFacade.subscribeScheduler,
    schedulersFacade.observeScheduler,
) {

    private fun fetchUserTags(localEvents: List<EventDomainModel>): Single<List<ProfileTagWithEventDomainModel>> {
        return _restDomainRepository.getEventColors(localEvents)
    }

    private fun filterUserTagsByEvent(userTags: List<ProfileTagWithEventDomainModel>): Single<List<ProfileTagWithEventDomainModel>> =
        _getCurrentEventUseCase.execute().map { excludeCurrentEventTags(userTags, it) }

    private fun excludeCurrentEventTags(
        userTags: List<ProfileTagWithEventDomainModel>,
        currentEvent: Optional<EventDomainModel>,
    ): List<ProfileTagWithEventDomainModel> {
        // With no current event, the tags keep their original order. Otherwise, with current event
        // 7 and tags from events 3, 7, 5, the result is 7, 3, 5, because false sorts first. The
        // sort is stable, so tags of one event keep their relative order.
        val event = currentEvent.value ?: return userTags

        // Tags of the current event come first, then the rest ordered by event id
        return userTags.sortedWith(
            compareBy<ProfileTagWithEventDomainModel>({ it.event.id != event.id }, { it.event.id })
        )
    }

    fun execute(): Single<List<ProfileTagWithEventDomainModel>> {
        return _eventRepository.getEvents()
            .flatMap { localEvents -> fetchUserTags(localEvents) }
            .flatMap { userTags -> filterUserTagsByEvent(userTags) }
            .subscribeOnSubscribeScheduler()
    }
}
