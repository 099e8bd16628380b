package com.quaderel.app.ui.event.partners.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import partnermodels.Partner
import app.usecase.partner.GetPartnerUseCase
import app.usecase.partner.GetPartnersUseCase
import user.usecase.PersonListItem

class PartnerDetailsViewModel(
    private val getPartnerFromDatabaseUseCase: GetPartnerUseCase,
    private val getContactPersonsForPartnerUseCase: GetPartnersUseCase
) : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    val networkObserver = NetworkLiveData()
    val partnerDetails = t_2<Partner>()
    val contactPersons = t_2<List<PersonListItem>>()

    fun loadContactPersons(partnerId: Int) {
        // Contact-person failures are posted to networkObserver for the screen to show.
        disposables.b(
            getContactPersonsForPartnerUseCase.execute(partnerId)
                .subscribe({ postContactPersons(it) }, { handleError(it) })
        )
    }

    fun loadPartnerDetails(partnerId: Int) {
        // This subscription has no error handler, so a failure here is not reported through
        // networkObserver.
        disposables.b(
            getPartnerFromDatabaseUseCase.execute(partnerId)
                .subscribe { postPartnerDetails(it) }
        )
    }

    private fun postPartnerDetails(partner: Partner) {
        partnerDetails.l(partner)
    }

    private fun postContactPersons(list: List<PersonListItem>) {
        contactPersons.l(list)
    }

    private fun handleError(throwable: Throwable) {
        networkObserver.postError(throwable)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes both loads, so no results are posted after the model is gone.
        disposables.d()
    }
}
