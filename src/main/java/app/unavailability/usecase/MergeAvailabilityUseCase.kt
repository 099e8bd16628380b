/*
 * Turns an event day's unavailable ranges into the free time slots left in that day.
 * getAvailableSlots wraps the body in a Single and merges overlapping unavailabilities with
 * mergeIntervals. It then cuts each merged range out of the day bounds in subtractIntervals. The
 * work runs after observeOnSubscribeScheduler, and the result is passed through
 * observeOnMainScheduler.
 */
package app.unavailability.usecase

import agenda4.EventDayDomainModel
import app.datetime.DateFormatter
import app.usecase.base.SingleUseCase
import domainbody.AvailabilityBody
import domainmodel.AvailabilityRange
import domainmodel.TimeSlot
import io.reactivex.Single
import java.util.Stack
import kotlin.math.max
import schedulers.SchedulersFacade

class MergeAvailabilityUseCase(
	schedulersFacade: SchedulersFacade,
) : SingleUseCase<AvailabilityBody, List<TimeSlot>>(
	subscription = schedulersFacade.subscribeScheduler(),
	main = schedulersFacade.observeScheduler(),
) {
	
	/**
	 * Orders ranges by start only; because sortedWith is stable, ranges with equal starts keep
	 * their input order.
	 */
	class IntervalStartComparator : Comparator<AvailabilityRange> {
		override fun compare(o1: AvailabilityRange, o2: AvailabilityRange): Int {
			return compareValues(o1.start, o2.start)
		}
	}
	
	/**
	 * Returns the whole event day as one slot when there are no unavailabilities.
	 */
	fun getAvailableSlots(argument: AvailabilityBody): Single<List<TimeSlot>> = Single
		.just(argument)
		.let(::observeOnSubscribeScheduler)
		.map { domainBody ->
			if (domainBody.unavailabilities.isEmpty()) return@map subtractIntervals(emptyList(), domainBody.eventDay, domainBody.eventTimeZone)
			
			// Merging first means subtractIntervals only receives ranges that do not overlap each
			// other.
			val mergedAvailabilities = mergeIntervals(argument.unavailabilities)
			
			subtractIntervals(
				allIntervals = mergedAvailabilities,
				eventDay = argument.eventDay,
				eventTimeZone = argument.eventTimeZone,
			)
		}
		.let(::observeOnMainScheduler)
	
	// Merges overlapping intervals; the result comes out in reverse order of start.
	private fun mergeIntervals(allIntervals: List<AvailabilityRange>): List<AvailabilityRange> {
		val result = ArrayList<AvailabilityRange>()
		// The top of the stack is the range with the latest start so far. Because input is sorted
		// by start, each new range can only overlap that top.
		val stack = Stack<AvailabilityRange>()
		
		allIntervals
			.sortedWith(IntervalStartComparator())
			.forEach { interval ->
				if (stack.isEmpty()) {
					stack.push(interval)
				} else {
					val previousInterval = stack.pop()
					// The comparison is strict, so touching ranges are not merged. Sorted
					// [1,5],[3,8],[8,10] becomes [1,8] after the second step, then [8,10] is
					// pushed on its own, giving [8,10],[1,8].
					if (previousInterval.end > interval.start) {
						val maxEnd = max(previousInterval.end, interval.end)
						// copy keeps the earlier range's other fields and only widens its end. max
						// keeps the old end when the new range lies fully inside, as with [1,8]
						// and [2,4].
						stack.push(previousInterval.copy(end = maxEnd))
					} else {
						stack.push(previousInterval)
						stack.push(interval)
					}
				}
			}
		
		while (stack.isNotEmpty()) {
			result.add(stack.pop())
		}
		
		return result
	}
	
	// Cuts the given intervals out of the event day and returns the remaining slots.
	private fun subtractIntervals(
		allIntervals: List<AvailabilityRange>,
		eventDay: EventDayDomainModel,
		eventTimeZone: String
	): List<TimeSlot> {
		val dayBounds = DateFormatter.getDayBounds(eventDay, eventTimeZone)
		var availableSlots: List<TimeSlot> = mutableListOf(
			TimeSlot(
				id = 0,
				startTimestamp = dayBounds.first,
				endTimestamp = dayBounds.second
			)
		)
		
		// Each merged range is applied to every slot left by the previous ranges, and every slot
		// produced gets id 0. Day [0,100] with range [20,30] splits into [0,20],[30,100]. A later
		// [90,120] leaves [0,20] alone and trims [30,100] to [30,90].
		allIntervals.forEach { otherSlot ->
			val newAvailabilities = mutableListOf<TimeSlot>()
			
			availableSlots.forEach { slot ->
				val rangePair = Pair(slot.startTimestamp, slot.endTimestamp)
				val otherRangePair = Pair(otherSlot.start, otherSlot.end)
				if (DateFormatter.rangesOverlap(rangePair, otherRangePair)) {
					// An overlap matching none of the three branches, such as a range starting
					// before and ending after the slot, adds nothing, so the slot is dropped.
					when {
						otherRangePair.first > rangePair.first &&
								otherRangePair.second < rangePair.second -> {
							newAvailabilities.add(
								TimeSlot(
									id = 0,
									startTimestamp = rangePair.first,
									endTimestamp = otherRangePair.first
								)
							)
							newAvailabilities.add(
								TimeSlot(
									id = 0,
									startTimestamp = otherRangePair.second,
									endTimestamp = rangePair.second
								)
							)
						}
						otherRangePair.first <= rangePair.first &&
								DateFormatter.isWithinRange(otherRangePair.second, rangePair) -> {
							newAvailabilities.add(
								TimeSlot(
									id = 0,
									startTimestamp = otherRangePair.second,
									endTimestamp = rangePair.second
								)
							)
						}
						DateFormatter.isWithinRange(otherRangePair.first, rangePair) &&
								otherRangePair.second >= rangePair.second -> {
							newAvailabilities.add(
								TimeSlot(
									id = 0,
									startTimestamp = rangePair.first,
									endTimestamp = otherRangePair.first
								)
							)
						}
						else -> Unit
					}
				} else {
					newAvailabilities.add(slot)
				}
			}
			
			availableSlots = newAvailabilities
		}
		
		return availableSlots
	}
}
