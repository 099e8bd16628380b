/*
 * Chains three repository calls for one LoadBralaVoDomainBody: isQuizSubmitted, then getQuestions
 * for its componentId, then getQuizResult for the first channel whose isDefault is true. When
 * every step succeeds the result is true. Under RxJava flatMap rules, an error from any call ends
 * the chain with that error.
 */
package bralavo.usecase

import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import bralavo.LoadBralaVoDomainBody
import bralavo.LoadBralaVoThreadsDomainBody
import bralavo.model.BralaVoChannelDomainModel
import io.reactivex.Single
import repository.QuizRepository

class CheckChannelSubscriptionUseCase (
    facade: SchedulersFacade,
    private val _bralaVoRepository: QuizRepository
) : SingleUseCase<LoadBralaVoDomainBody, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {
    /**
     * Example: for channels [A not default, B default, C default], B's threads are loaded with
     * eventId, componentId, B.id and null, and then true is emitted. An empty list emits true at
     * once. Only the subscribe-scheduler step is applied, and it comes after the whole chain.
     */
    fun checkChannelsSubscribed(argument: LoadBralaVoDomainBody) =
        _bralaVoRepository.isQuizSubmitted(argument)
            .flatMap { fetchSubscriptionStatus(argument, it) }
            .flatMap { resolveFirstMatchingChannel(argument, it) }
            .subscribeOnSubscribeScheduler()

    /**
     * This step runs after isQuizSubmitted emits, whatever Boolean it carries, and its channel
     * list feeds the default-channel lookup.
     */
    private fun fetchSubscriptionStatus(
        argument: LoadBralaVoDomainBody,
        value: Boolean
    ) = _bralaVoRepository.getQuestions(argument.componentId)

    // Loads the threads of the first selected channel; without one the result is simply true.
    private fun resolveFirstMatchingChannel(
        argument: LoadBralaVoDomainBody,
        channels: List<BralaVoChannelDomainModel>
    ) = channels.firstOrNull { it.isDefault }
        ?.let { channel ->
            _bralaVoRepository.getQuizResult(
                LoadBralaVoThreadsDomainBody(
                    argument.eventId,
                    argument.componentId,
                    channel.id,
                    null
                )
            ).map { true }
        }
        ?: Single.just(true)
}
