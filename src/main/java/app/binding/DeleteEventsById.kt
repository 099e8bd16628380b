/*
 * Asks MeetingRepository.getEventsByIds for a DeleteEventsDomainBody built from the given ids and,
 * when that body lists any ids, hands it to SaveEventToStorage, which deletes those profiles
 * through ProfileRepository.
 */
package app.binding

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade

class DeleteEventsById(
    facade: SchedulersFacade,
    private val _restDomainRepository: MeetingRepository,
    private val _deleteEventsUseCase: SaveEventToStorage
) : SingleUseCase<List<Int>, Boolean>(
    main = facade.mainScheduler,
    subscription = facade.subscribeScheduler
) {

    fun execute(
        eventIds: List<Int>
    ): Single<Boolean> {
        val single = _restDomainRepository.getEventsByIds(eventIds)
            .flatMap { deleteEventsDomainBody ->
                if (deleteEventsDomainBody.eventIds.isNotEmpty()) {
                    _deleteEventsUseCase.execute(deleteEventsDomainBody)
                } else {
                    // An empty id list from the repository skips the delete and still yields true,
                    // e.g. input [3, 5] answered with no ids emits true.
                    Single.just(true)
                }
            }
        return single.toSubscribeOn()
    }

}
