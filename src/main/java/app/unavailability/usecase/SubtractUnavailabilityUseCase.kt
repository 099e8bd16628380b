/*
 * Computes the free ranges of an event day by cutting each busy time out of the day bounds.
 * computeFreeSlots starts from one range spanning the whole day, then rebuilds the list once per
 * busy time. Ranges a busy time does not touch carry over; one strictly inside splits a range, and
 * one covering an edge trims it. Busy times are applied as given, without sorting or merging.
 */
package app.unavailability.usecase

import app.datetime.DateFormatter
import app.usecase.base.SingleUseCase
import domainbody.SubtractUnavailabilityBody
import domainmodel.AvailabilityRange
import io.reactivex.Single
import schedulers.SchedulersFacade

class SubtractUnavailabilityUseCase(
	schedulersFacade: SchedulersFacade,
) : SingleUseCase<SubtractUnavailabilityBody, List<AvailabilityRange>>(
	subscription = schedulersFacade.subscribeScheduler(),
	main = schedulersFacade.observeScheduler(),
) {
	
	fun computeFreeSlots(
		argument: SubtractUnavailabilityBody,
	): Single<List<AvailabilityRange>> = Single
		.just(argument)
		.let(::observeOnSubscribeScheduler)
		.map { body ->
			val (dayStart, dayEnd) = DateFormatter.getDayBounds(body.eventDay, body.eventTimeZone)
			// This range and every range split from it are tagged with the body's event day.
			val dayRange = AvailabilityRange(
				day = body.eventDay,
				start = dayStart,
				end = dayEnd,
			)
			
			if (body.busyTimes.isEmpty()) return@map listOf(dayRange)
			
			var freeRanges: List<AvailabilityRange> = mutableListOf(dayRange)
			
			// Each busy time works on the ranges left by earlier ones, so overlapping busy times
			// still combine. Day [0,100] with [10,40] gives [0,10],[40,100]; a following [30,50]
			// then gives [0,10],[50,100].
			for (busyTime in body.busyTimes) {
				val newFreeRanges = mutableListOf<AvailabilityRange>()
				
				for (freeRange in freeRanges) {
					val freePair = Pair(freeRange.start, freeRange.end)
					val busyPair = Pair(busyTime.startTimestamp, busyTime.endTimestamp)
					
					// This when has no else branch, so an overlap matching no branch adds nothing
					// and the range is removed. An example is a busy time that starts before the
					// range and ends after it.
					when {
						!DateFormatter.rangesOverlap(freePair, busyPair) -> {
							newFreeRanges.add(freeRange)
						}
						busyPair.first > freePair.first &&
								busyPair.second < freePair.second -> {
							newFreeRanges.add(
								AvailabilityRange(
									day = body.eventDay,
									start = freePair.first,
									end = busyPair.first,
								)
							)
							newFreeRanges.add(
								AvailabilityRange(
									day = body.eventDay,
									start = busyPair.second,
									end = freePair.second,
								)
							)
						}
						busyPair.first <= freePair.first &&
								DateFormatter.isWithinRange(busyPair.second, freePair) -> {
							newFreeRanges.add(
								AvailabilityRange(
									day = body.eventDay,
									start = busyPair.second,
									end = freePair.second,
								)
							)
						}
						DateFormatter.isWithinRange(busyPair.first, freePair) &&
								busyPair.second >= freePair.second -> {
							newFreeRanges.add(
								AvailabilityRange(
									day = body.eventDay,
									start = freePair.first,
									end = busyPair.first,
								)
							)
						}
					}
				}
				
				freeRanges = newFreeRanges
			}
			
			freeRanges
		}
		.let(::observeOnMainScheduler)
}
