package com.quaderel.domain.videocall

import app.usecase.base.SingleUseCase
import com.quaderel.data.rest.RestDataRepository
import io.reactivex.Single
import schedulers.SchedulersFacade
import userprofile.JoinVideoDomainBody

/**
 * Asks the backend to open a one-to-one video call with another user (the body carries that
 * user's uuid). Emits true once the server accepted the request; the caller then starts the call
 * screen itself.
 */
class JoinVideoCallWithUserUseCase(
    private val _restDataRepository: RestDataRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<JoinVideoDomainBody, Boolean>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    fun execute(body: JoinVideoDomainBody): Single<Boolean> =
        subscribeOnSubscribeScheduler(_restDataRepository.joinVideoCall(body))
}
