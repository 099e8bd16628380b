/*
 * Exposes the unavailability repository's stream of unavailabilities for an event id as an
 * Observable with subscribeOnSubscribeScheduler applied. Each emitted list reaches callers
 * unchanged.
 */
package app.unavailability.usecase

import app.usecase.base.ObservableUseCase
import domainmodel.Unavailability
import eventdata.EventIdDomainBody
import io.reactivex.Observable
import repository.UnavailabilityRepository
import schedulers.SchedulersFacade

class LoadUnavailabilitiesUseCase(
	private val unavailabilityRepository: UnavailabilityRepository,
	schedulersFacade: SchedulersFacade,
) : ObservableUseCase<EventIdDomainBody, List<Unavailability>>(
	subscription = schedulersFacade.subscribeScheduler(),
	main = schedulersFacade.observeScheduler(),
) {
	
	fun loadUnavailabilities(argument: EventIdDomainBody): Observable<List<Unavailability>> = unavailabilityRepository
		.getUnavailabilities(argument)
		.let(::subscribeOnSubscribeScheduler)
}
