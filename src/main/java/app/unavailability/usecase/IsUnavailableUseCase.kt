/*
 * Passes an unavailability check body straight to the unavailability repository and returns its
 * Single<Boolean> with subscribeOnSubscribeScheduler applied. It adds no logic of its own.
 */
package app.unavailability.usecase

import app.usecase.base.SingleUseCase
import unavailability.UnavailabilityCheckBody
import io.reactivex.Single
import repository.UnavailabilityRepository
import schedulers.SchedulersFacade

class IsUnavailableUseCase(
	private val unavailabilityRepository: UnavailabilityRepository,
	schedulersFacade: SchedulersFacade,
) : SingleUseCase<UnavailabilityCheckBody, Boolean>(
	subscription = schedulersFacade.subscribeScheduler(),
	main = schedulersFacade.observeScheduler(),
) {
	
	fun isUnavailable(argument: UnavailabilityCheckBody): Single<Boolean> = unavailabilityRepository
		.isUnavailable(argument)
		.let(::subscribeOnSubscribeScheduler)
}
