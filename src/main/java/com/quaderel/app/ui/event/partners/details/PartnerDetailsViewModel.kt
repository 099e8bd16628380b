/*
 * Loads one partner and its contact persons for a details screen. The two loads run independently
 * by partner id, and each posts its result to its own MutableLiveData. Failures from either go to
 * the shared networkObserver, and all subscriptions are disposed when the view model is cleared.
 */
package com.quaderel.app.ui.event.partners.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import partnermodel.Partner
import app.usecase.partner.GetPartnerUseCase
import app.usecase.partner.GetPartnersUseCase
import user.usecase.PersonListItem

class PartnerDetailsViewModel(
    private val getPartnerFromDatabaseUseCase: GetPartnerUseCase,
    private val getContactPersonsForPartnerUseCase: GetPartnersUseCase
) : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    val networkObserver = NetworkLiveData()
    val partnerDetails = MutableLiveData<Partner>()
    val contactPersons = MutableLiveData<List<PersonListItem>>()

    /**
     * Each call adds a new subscription without cancelling earlier ones, so repeated calls can
     * each post a list.
     */
    fun loadContactPersons(partnerId: Int) {
        disposables.add(
            getContactPersonsForPartnerUseCase.getPartners(partnerId)
                .subscribe({ postContactPersons(it) }, { handleError(it) })
        )
    }

    fun loadPartnerDetails(partnerId: Int) {
        // Partner lookup failures are posted to networkObserver for the screen to show.
        disposables.add(
            getPartnerFromDatabaseUseCase.getPartner(partnerId)
                .subscribe({ postPartnerDetails(it) }, { handleError(it) })
        )
    }

    private fun postPartnerDetails(partner: Partner) {
        // postValue allows delivery from a background thread; if several values are posted before
        // the main thread runs, observers see only the last.
        partnerDetails.postValue(partner)
    }

    private fun postContactPersons(list: List<PersonListItem>) {
        contactPersons.postValue(list)
    }

    private fun handleError(throwable: Throwable) {
        // Both loads report here, so an observer cannot tell which load failed.
        networkObserver.postError(throwable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending callbacks from posting after the screen's view model is gone.
        disposables.dispose()
    }
}
