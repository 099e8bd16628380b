package com.quaderel.domain.component.usecase

import app.repository.MeetingRepository
import app.usecase.base.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade
import userprofile.GetCommonComponentListDomainBody

/**
 * Asks the backend which components of the event the current user shares with another user
 * (e.g. the business-matching rounds both take part in).
 */
class GetCommonComponentListUseCase(
    private val _restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetCommonComponentListDomainBody, List<ComponentDomainModel>>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    fun execute(body: GetCommonComponentListDomainBody): Single<List<ComponentDomainModel>> =
        subscribeOnSubscribeScheduler(_restDomainRepository.getCommonComponents(body))
}
