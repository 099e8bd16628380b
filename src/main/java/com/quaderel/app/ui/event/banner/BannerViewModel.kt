/*
 * Loads an event's banners and picks one to show, moving through them on each call. The use case's
 * list is matched against the id that _bannerSharedPreferencesRepository returns for the event.
 * The next banner is posted to selectedBanner and then saved back. Subscriptions are kept in
 * disposables until onCleared.
 */
package com.quaderel.app.ui.event.banner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import banner.BannerDomainModel
import app.validation.core.RangeChecker as BannerSharedPreferencesDataSource
import banner.domain.GetBannersFromEventDomainBody
import app.banner.GetBannersUseCase as GetBannersFromEventUseCase
import io.reactivex.disposables.CompositeDisposable

class BannerViewModel(
    private val _bannerSharedPreferencesRepository: BannerSharedPreferencesDataSource,
    private val _getBannersFromEventUseCase: GetBannersFromEventUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val selectedBanner: MutableLiveData<BannerDomainModel> = MutableLiveData()

    fun loadBanners(eventId: Int) {
        disposables.add(_getBannersFromEventUseCase
            .execute(GetBannersFromEventDomainBody(eventId))
            .subscribe({ banners ->
                val selectedBannerId = _bannerSharedPreferencesRepository.getValueOrNull(eventId)

                // Example with ids 5, 7, 9: a saved 7 is at index 1 and gives 9. A saved 9 is the
                // last index, so it wraps to 5. No saved id, or an unknown one, gives -1 and also
                // 5.
                val index = banners.indexOfFirst { banner ->
                    banner.id == selectedBannerId
                }

                // Next banner after the saved one, wrapping around to the first
                val banner = index
                    .takeIf { it != -1 && it != banners.size - 1 }
                    ?.let { banners[it + 1] }
                    ?: banners.first()

                selectedBanner.postValue(banner)
                _bannerSharedPreferencesRepository.saveLastShownBanner(banner)
            }, {
                it.printStackTrace()
            }))
    }

    /**
     * Disposing here stops a load still in progress from posting to selectedBanner after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
