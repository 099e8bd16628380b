/*
 * Gates banner display with a stored per-event counter. On each subscription, a count below
 * displayEveryXTimes is bumped and the answer is false. A count at or above it loads the event's
 * banners, resets the count to 1 and answers whether any banners exist.
 */
package app.banner

import app.usecase.base.SingleUseCase
import app.validation.core.RangeChecker
import banner.BannerDomainModel
import banner.domain.GetBannersFromEventDomainBody
import banner.domain.ShouldShowBannerDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade
import repository.ComponentRepository
import repository.EventSettings

/**
 * Decides whether to show a banner every displayEveryXTimes calls, using a per-event counter kept
 * by the range checker.
 */
class ShouldDisplayBannerUseCase(
    private val _storageRepository: EventSettings,
    private val _bannerRepository: ComponentRepository,
    private val _bannerSharedPreferencesRepository: RangeChecker,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ShouldShowBannerDomainBody, Boolean>(
    main = schedulersFacade.mainScheduler,
    subscription = schedulersFacade.subscribeScheduler
) {

    fun execute(argument: ShouldShowBannerDomainBody): Single<Boolean> =
        Single.just(argument)
            .flatMap {
                // Deferring the work into flatMap means each subscription re-reads the current
                // event and the counter, instead of using values captured when execute was called.
                evaluateBannerDisplay(argument)
            }
            .subscribeOnSubscribeScheduler()

    // Without a current event the banner is never shown
    private fun evaluateBannerDisplay(argument: ShouldShowBannerDomainBody): Single<Boolean> =
        if (queryCurrentEventId() == null) {
            Single.just(false)
        } else {
            evaluateCount(argument, argument.eventId, queryCount(argument.eventId))
        }

    private fun evaluateCount(
        argument: ShouldShowBannerDomainBody,
        eventId: Int,
        currentCount: Int
    ): Single<Boolean> =
        if (currentCount >= argument.displayEveryXTimes) {
            evaluateBanners(argument, eventId)
                .map { processBannerList(argument, eventId, it) }
        } else {
            var updatedCount = currentCount + 1
            updateCount(argument, eventId, updatedCount)
            Single.just(false)
        }

    private fun queryCurrentEventId(): Int? = _storageRepository.getCurrentEventId()

    private fun queryCount(eventId: Int): Int = _bannerSharedPreferencesRepository.getCount(eventId)

    private fun updateCount(
        argument: ShouldShowBannerDomainBody,
        eventId: Int,
        count: Int
    ) {
        // The counter is written through saveBannerCounter; its Boolean result is discarded.
        _bannerSharedPreferencesRepository.saveBannerCounter(eventId, count)
    }

    private fun evaluateBanners(
        argument: ShouldShowBannerDomainBody,
        eventId: Int
    ): Single<List<BannerDomainModel>> =
        _bannerRepository.getComponentItems(
            GetBannersFromEventDomainBody(
                eventId = eventId
            )
        )

    private fun processBannerList(
        argument: ShouldShowBannerDomainBody,
        eventId: Int,
        banners: List<BannerDomainModel>
    ): Boolean {
        // The reset runs only after the fetch succeeds. If getComponentItems errors, the count
        // stays at or above the threshold, so the next call fetches again.
        updateCount(argument, eventId, 1)
        return banners.isNotEmpty()
    }
}
