/*
 * Removes a speaker from the event currently stored in settings. The event id is read on
 * subscription and passed, with argument.speakerId, to the speaker repository, whose Boolean
 * result is returned. The argument supplies only the speaker, and the event always comes from
 * storage.
 */
package app.speaker

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.EventSettings
import repository.SpeakerRepository
import speakers.domain.SpeakerEventArgument

class DeleteSpeakerFromEventUseCase(
    private val _speakersRepository: SpeakerRepository,
    schedulersFacade: SchedulersFacade,
    private val _storageRepository: EventSettings
) : SingleUseCase<SpeakerEventArgument, Boolean>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    // Without a current event the callable yields null and the Single fails
    fun execute(argument: SpeakerEventArgument): Single<Boolean> =
        Single.fromCallable<Int> { queryCurrentEventId() }
            .flatMap { deleteSpeakerForEvent(argument, it) }
            .subscribeOnSubscribeScheduler()

    private fun queryCurrentEventId(): Int? = _storageRepository.getCurrentEventId()

    /**
     * The repository Single is returned as is, so its Boolean and any error reach the caller
     * unchanged.
     */
    private fun deleteSpeakerForEvent(argument: SpeakerEventArgument, eventId: Int): Single<Boolean> =
        _speakersRepository.deleteSpeakerFromEvent(eventId, argument.speakerId)

}
