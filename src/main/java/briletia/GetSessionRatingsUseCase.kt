/*
 * Fetches stored responses by agendaSessionId, then attachResponses returns a copy of each
 * caller-supplied ratingConfiguration entry carrying its matching response, all run through
 * applySchedulers with the facade schedulers.
 */
package briletia

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import repository.AgendaRepository
import schedulers.SchedulersFacade
import renvenia.GetAgendaBrileTiaDomainBody
import app.agenda.rating.AgendaBrileTiaDomainModel
import app.agenda.rating.AgendaBrileTiaResponseDomainModel

class GetSessionRatingsUseCase(
    facade: SchedulersFacade,
    private val agendaBrileTiaRepository: AgendaRepository
) : SingleUseCase<GetAgendaBrileTiaDomainBody, List<AgendaBrileTiaDomainModel>>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun buildUseCaseSingle(
        argument: GetAgendaBrileTiaDomainBody
    ): Single<List<AgendaBrileTiaDomainModel>> =
        applySchedulers(
            agendaBrileTiaRepository
                .getAgendaItems(argument.agendaSessionId)
                .map { attachResponses(argument, it) }
        )

    /**
     * Output keeps ratingConfiguration's length and order: configurations 3 and 5 with one
     * response for 5 give [3 with null, 5 with it]. With duplicate ids, find takes the first;
     * responses matching no configuration are dropped.
     */
    private fun attachResponses(
        argument: GetAgendaBrileTiaDomainBody,
        responses: List<AgendaBrileTiaResponseDomainModel>
    ): List<AgendaBrileTiaDomainModel> =
        argument
            .ratingConfiguration
            .map { ratingConfiguration ->
                val response = responses.find {
                    // Responses are matched by their question's id; with no
                    // match, response is null.
                    it.agendaBrileTiaId == ratingConfiguration.id
                }

                ratingConfiguration.copy(response = response)
            }
}
