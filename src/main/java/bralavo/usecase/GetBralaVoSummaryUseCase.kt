package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.LoadBralaVoCommentsDomainBody
import bralavo.model.BralaVoPaginationMetaDomainModel
import repository.QuizRepository

/**
 * Loads comment pagination metadata with the same result type as GetBralaVoPageUseCase, but from
 * a comments body and a different repository call.
 */
class GetBralaVoSummaryUseCase(facade: SchedulersFacade, private val _bralaVoRepository: QuizRepository) :
    SingleUseCase<LoadBralaVoCommentsDomainBody, BralaVoPaginationMetaDomainModel>(
        facade.mainScheduler,
        facade.subscribeScheduler
    ) {
    fun buildUseCaseObservable(argument: LoadBralaVoCommentsDomainBody) =
        _bralaVoRepository.getResult(argument).subscribeOnSubscribeScheduler().observeOnMainScheduler()
}
