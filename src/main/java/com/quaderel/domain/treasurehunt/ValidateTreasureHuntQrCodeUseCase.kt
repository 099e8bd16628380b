package com.quaderel.domain.treasurehunt

import app.repository.MeetingRepository
import app.treasurehunt.ValidateTreasureHuntQrCodeDomainBody
import app.usecase.base.SingleUseCase
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import io.reactivex.Single
import schedulers.SchedulersFacade

/**
 * Checks a scanned treasure-hunt QR code with the backend: emits the treasure the code belongs to,
 * or fails (e.g. not found) when the code is not a treasure of that hunt.
 */
class ValidateTreasureHuntQrCodeUseCase(
    private val _restDomainRepository: MeetingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ValidateTreasureHuntQrCodeDomainBody, TreasureHuntTreasureDomainModel>(
    schedulersFacade.mainScheduler,
    schedulersFacade.subscribeScheduler
) {

    fun execute(body: ValidateTreasureHuntQrCodeDomainBody): Single<TreasureHuntTreasureDomainModel> =
        subscribeOnSubscribeScheduler(_restDomainRepository.getTreasure(body))
}
