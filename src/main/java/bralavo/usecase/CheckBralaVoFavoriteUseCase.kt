/*
 * Wraps QuizRepository.isQuestionValid as a Boolean use case for a FavoriteBralaVoDomainBody,
 * passing the repository result through unchanged.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.body.FavoriteBralaVoDomainBody
import repository.QuizRepository

class CheckBralaVoFavoriteUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<FavoriteBralaVoDomainBody, Boolean>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    /**
     * Both scheduler steps are chained, the subscribe step before the main step.
     */
    fun buildUseCaseObservable(argument: FavoriteBralaVoDomainBody) =
        _bralaVoRepository.isQuestionValid(argument).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
