/*
 * Answers a GetExhibitorContactUserBody with one UserDomainModel from
 * BravanoRepository.getExhibitorUser. It is a SingleUseCase given the facade's main and subscribe
 * schedulers.
 */
package exhibitor

import app.exhibitor.domain.GetExhibitorContactUserDomainBody as GetExhibitorContactUserBody
import app.usecase.base.SingleUseCase
import com.quaderel.domain.user.UserDomainModel
import schedulers.SchedulersFacade
import io.reactivex.Single
import repository.BravanoRepository

class ExhibitorByIdUseCase (
    private val _bravanoRepository: BravanoRepository,
    schedulersFacade: SchedulersFacade
) : 
    SingleUseCase<GetExhibitorContactUserBody, UserDomainModel>
    (
        schedulersFacade.mainScheduler(),
        schedulersFacade.subscribeScheduler()
)
{
    fun buildUseCaseSingle(argument: GetExhibitorContactUserBody): Single<UserDomainModel> {
        // Only subscribeOnSubscribeScheduler is applied to the repository's Single.
        return subscribeOnSubscribeScheduler(_bravanoRepository.getExhibitorUser(argument))
    }
}
