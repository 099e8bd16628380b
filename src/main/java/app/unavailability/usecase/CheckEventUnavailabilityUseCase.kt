/*
 * Chains two repository lookups for an event id into one Single<Boolean>. It asks the events
 * repository whether the profile is saved, then returns the unavailability repository's answer,
 * subscribed on the facade's subscribe scheduler.
 */
package app.unavailability.usecase

import app.usecase.base.SingleUseCase
import eventdata.EventIdDomainBody
import io.reactivex.Single
import repository.ProfileRepository as EventsRepository
import repository.UnavailabilityRepository
import schedulers.SchedulersFacade

class CheckEventUnavailabilityUseCase(
	private val unavailabilityRepository: UnavailabilityRepository,
	private val eventsRepository: EventsRepository,
	schedulersFacade: SchedulersFacade,
) : SingleUseCase<EventIdDomainBody, Boolean>(
	subscription = schedulersFacade.subscribeScheduler(),
	main = schedulersFacade.observeScheduler(),
) {
	
	fun checkEventUnavailability(argument: EventIdDomainBody): Single<Boolean> = eventsRepository
		.isProfileSaved(argument)
		.flatMap { _ ->
			unavailabilityRepository.isEventUnavailable(argument)
		}.let(::subscribeOnSubscribeScheduler)
}
