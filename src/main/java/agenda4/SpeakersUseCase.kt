/*
 * Fetches the speakers of one session from SpeakerRepository as a Single.
 */
package agenda4

import app.usecase.base.SingleUseCase
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Single
import repository.SpeakerRepository
import schedulers.SchedulersFacade

class SpeakersUseCase(
    private val _speakersRepository: SpeakerRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<Int, List<SpeakerDomainModel>>(
    schedulersFacade.mainScheduler, schedulersFacade.subscribeScheduler
) {

    fun execute(sessionId: Int): Single<List<SpeakerDomainModel>> {
        // The repository Single is wrapped with the subscribe scheduler and then the main
        // scheduler, so the speaker list is delivered on the main scheduler.
        return observeOnMainScheduler(subscribeOnSubscribeScheduler(_speakersRepository.getSpeakers(sessionId)))

    }

}
