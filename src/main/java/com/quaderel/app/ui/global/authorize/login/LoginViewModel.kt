/*
 * Validates streams of login email and password input and exposes the results to the view as
 * one-shot LiveData events. observeLoginCredentials subscribes to both input streams. Each field
 * validator reports its own result through a callback that posts to that field's LiveData, and the
 * combiner's Boolean output is mapped to a credentials event. The subscription is held in a
 * CompositeDisposable, which onCleared disposes.
 */
package com.quaderel.app.ui.global.authorize.login

import androidx.lifecycle.ViewModel
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.common.ObservableCombiner
import app.common.Rating
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import io.reactivex.Observable
import repository.EventSettings
import app.validation.fields.EmailValidator
import app.validation.fields.PasswordValidator

class LoginViewModel(
    private val _emailValidationUseCase: EmailValidator,
    private val _passwordValidationUseCase: PasswordValidator,
    private val _credentialsValidationUseCase: ObservableCombiner,
    private val _storageRepository: EventSettings
) : ViewModel() {

    /**
     * Each kind of result has its own stream, so the view can react to the email, the password and
     * the combined state separately.
     */
    private val credentialsResult = SingleEventLiveData<LoginUiEvent>()
    val credentialsResultLiveData: SingleEventLiveData<LoginUiEvent>
        get() {
            return credentialsResult
        }

    private val passwordResult = SingleEventLiveData<LoginUiEvent>()
    val passwordResultLiveData: SingleEventLiveData<LoginUiEvent>
        get() {
            return passwordResult
        }

    private val emailResult = SingleEventLiveData<LoginUiEvent>()
    val emailResultLiveData: SingleEventLiveData<LoginUiEvent>
        get() {
            return emailResult
        }

    /**
     * Reads from storage on every access; the value is not cached in the ViewModel.
     */
    val eventColors: EventColorsDomainModel?
        get() {
            return _storageRepository.getEventColors()
        }

    private val disposables = CompositeDisposable()

    // Validates both fields as they change and publishes each field's result plus whether both are valid.
    fun observeLoginCredentials(emailVerifier: Observable<String>, passwordVerifier: Observable<String>) {
        // postValue can be called from any thread, so the callbacks work on whatever thread the
        // validators emit on.
        disposables.add(
            _credentialsValidationUseCase.combineAllTrue(
                _emailValidationUseCase.validateEmail(emailVerifier) { validationResult ->
                    emailResult.postValue(UIMapper.toLoginState(validationResult))
                },
                _passwordValidationUseCase.validatePassword(passwordVerifier) { validationResult ->
                    passwordResult.postValue(UIMapper.toLoginState(validationResult))
                }
            ).doOnNext { isValid ->
                if (isValid) {
                    // When combineAllTrue emits true, Rating.Calm is mapped to the credentials
                    // event; when it emits false, Rating.Bad is mapped instead.
                    credentialsResult.postValue(UIMapper.toLoginState(Rating.Calm))
                } else {
                    credentialsResult.postValue(UIMapper.toLoginState(Rating.Bad))
                }
            }.subscribe()
        )
    }

    override fun onCleared() {
        super.onCleared()

        // Disposing ends the validation subscriptions, so they do not outlive the ViewModel.
        disposables.dispose()
    }
}
