/*
 * Decides whether to show the event tag picker and, when the answer is true, records that it was
 * shown. execute loads the current event and then the local current user. consumeTagPickerState
 * receives both Optionals with the argument and returns false at the first check that fails.
 * markEventTagPickerShown is called inside map, so it runs only once the returned Single is
 * subscribed and the user has arrived.
 */
package com.quaderel.domain.tag.usecase

import app.binding.FetchCurrentEventWithComponents
import app.optional.Optional
import app.usecase.base.SingleUseCase
import app.validation.core.StateChecker
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.user.UserDomainModel
import event.tags.ShouldShowEventTagPickerDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade
import user.usecase.GetUserStreamUseCase

class ConsumeEventTagPickerUseCase(
    private val _getCurrentEventUseCase: FetchCurrentEventWithComponents,
    private val _eventTagPickerSharedPreferencesRepository: StateChecker,
    private val _getLocalCurrentUserUseCase: GetUserStreamUseCase,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ShouldShowEventTagPickerDomainBody, Boolean>(
    schedulersFacade.main(),
    schedulersFacade.io()
) {

    fun execute(argument: ShouldShowEventTagPickerDomainBody): Single<Boolean> {
        // flatMap makes the user lookup wait for the event lookup, so both Optionals reach
        // consumeTagPickerState together.
        return _getCurrentEventUseCase.execute().flatMap { loadCurrentEvent(argument, it) }
    }

    private fun loadCurrentEvent(
        argument: ShouldShowEventTagPickerDomainBody,
        optionalEvent: Optional<EventDomainModel>
    ): Single<Boolean> {
        return _getLocalCurrentUserUseCase.execute().map { optionalCurrentUser ->
            consumeTagPickerState(
                optionalEvent = optionalEvent,
                argument = argument,
                optionalUser = optionalCurrentUser
            )
        }
    }

    private fun consumeTagPickerState(
        optionalEvent: Optional<EventDomainModel>,
        argument: ShouldShowEventTagPickerDomainBody,
        optionalUser: Optional<UserDomainModel>
    ): Boolean {
        // An empty event Optional returns false before the stored state or the user is checked.
        val currentEvent = (optionalEvent.value ?: return false)

        return when {
            // The picker is never shown for an event that has no user tags.
            !currentEvent.hasUserTags -> false
            // The stored picker state is checked before the user, so an event whose state is not
            // ready never reaches markEventTagPickerShown.
            !_eventTagPickerSharedPreferencesRepository.isReady(argument.eventId) -> false
            // A missing local user gives false, so nothing is marked.
            optionalUser.value == null -> false
            // Only when the user has no tag of the current event yet
            optionalUser.value!!.tags!!.any { it.eventId == currentEvent.id } -> false
            else -> {
                // The state is marked before true is returned, so every true result has been
                // recorded. The state is keyed by argument.eventId, while the tag match above uses
                // currentEvent.id.
                _eventTagPickerSharedPreferencesRepository.markEventTagPickerShown(argument.eventId)
                true
            }
        }
    }
}
