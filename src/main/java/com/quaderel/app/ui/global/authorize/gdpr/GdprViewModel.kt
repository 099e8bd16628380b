/*
 * Validates the terms and GDPR check boxes and turns the results into one-shot UI events.
 * observeCredentials wraps each check-box stream with its validator, whose callback maps each
 * result into termsEvents or gdprEvents. It then combines both validated streams and posts to
 * navigationEvents whenever the combined stream emits true. The subscription is held in
 * disposables and released in onCleared.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import androidx.lifecycle.ViewModel
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.validation.fields.CheckedValidator
import app.validation.fields.TermsValidator
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import io.reactivex.Observable as ValueObservable
import repository.EventSettings
import app.common.ObservableCombiner
import app.common.Rating

class GdprViewModel(
    private val _storageRepository: EventSettings,
    private val _credentialsValidationUseCase: ObservableCombiner,
    private val _termsCheckBoxValidationUseCase: TermsValidator,
    private val _gdprCheckBoxValidationUseCase: CheckedValidator
) : ViewModel() {

    val termsEvents = SingleEventLiveData<GdprEvent>()
    val gdprEvents = SingleEventLiveData<GdprEvent>()
    val navigationEvents = SingleEventLiveData<GdprEvent>()

    private val disposables = CompositeDisposable()

    /**
     * This is read from the settings repository on every access rather than cached, and it may be
     * null.
     */
    val eventColors: EventColorsDomainModel? get() = _storageRepository.getEventColors()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Each call adds another subscription to disposables, so if it is called more than once, the
     * earlier subscriptions keep running until onCleared.
     */
    fun observeCredentials(
        termsCheckBoxVerifier: ValueObservable<Boolean>,
        gdprCheckBoxVerifier: ValueObservable<Boolean>
    ) {
        val termsComponent =
            _termsCheckBoxValidationUseCase.validateAccepted(termsCheckBoxVerifier) {
                termsEvents.value = UIMapper.toGdprState(it)
            }

        val gdprCheckComponent =
            _gdprCheckBoxValidationUseCase.validateChecked(gdprCheckBoxVerifier) {
                gdprEvents.value = UIMapper.toGdprState(it)
            }

        // Navigation is emitted only once both check boxes are valid
        disposables.add(
            _credentialsValidationUseCase.combineAllTrue(
                termsComponent,
                gdprCheckComponent
            ).doOnNext { isValid ->
                if (isValid) {
                    navigationEvents.value = UIMapper.toGdprState(Rating.Awful)
                }
            }.subscribe()
        )
    }

}
