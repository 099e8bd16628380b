/*
 * Validation and submit logic for the change-email screen, with results exposed as LiveData.
 * observeCredentials runs the two text streams through their validators to post per-field booleans
 * and combines them into fieldsValidated. submitCredentials sends email and password to the
 * change-email use case only while fieldsValidated is true. Progress and errors go through
 * networkState and errorState, and success goes through changeEmailState. All subscriptions share
 * one CompositeDisposable, which is cleared when the view model is cleared.
 */
package com.quaderel.app.ui.global.settings.email

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.settings.email.ChangeEmailDomainBody as ChangeEmailParams
import app.settings.email.ChangeEmailState as ChangeEmailResponse
import app.settings.email.ChangeEmailUseCase
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import app.common.ObservableCombiner
import app.common.Rating
import app.validation.fields.EmailValidator
import app.validation.fields.PasswordValidator

class ChangeEmailViewModel(
    private val _passwordValidationUseCase: PasswordValidator,
    private val _emailValidationUseCase: EmailValidator,
    private val _credentialsValidationUseCase: ObservableCombiner,
    private val _changeEmailUseCase: ChangeEmailUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val changeEmailState = SingleEventLiveData<ChangeEmailUIModel>()
    val networkState = NetworkLiveData()
    val errorState = NetworkLiveData()

    val emailValidation = MutableLiveData<Boolean>()
    val passwordValidation = MutableLiveData<Boolean>()
    val fieldsValidated = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun submitCredentials(email: String, password: String) {
        // Null or false sends nothing, so submits before the first true value or after
        // resetFieldsValidated are dropped.
        if (fieldsValidated.value == true) {
            val newDisposable = _changeEmailUseCase.changeEmail(ChangeEmailParams(email, password))
                // The change is answered on an io thread; changeEmailState is set on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : NetworkResultObserver<ChangeEmailResponse>(
                    networkState,
                    errorState
                ) {
                    override fun onValueReceived(value: ChangeEmailResponse) {
                        // Any response other than Success posts nothing to changeEmailState.
                        if (value == ChangeEmailResponse.Success) {
                            changeEmailState.value = ChangeEmailUIModel.Success
                        }
                    }
                })

            disposables.add(newDisposable)
        }
    }

    fun observeCredentials(
        passwordVerifier: Observable<String>,
        emailVerifier: Observable<String>
    ) {
        // Password maps Poor to false and Idle to true, and email maps Meh to false and Fine to
        // true; any other Rating throws from inside the callback. combineAllTrue merges both
        // checks into the stream that feeds fieldsValidated.
        val credentialsObservable = _credentialsValidationUseCase.combineAllTrue(
            _passwordValidationUseCase.validatePassword(passwordVerifier) { result ->
                passwordValidation.value = when(result) {
                    is Rating.Poor -> false
                    is Rating.Idle -> true
                    else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
                }
            },
            _emailValidationUseCase.validateEmail(emailVerifier) { result ->
                emailValidation.value = when(result) {
                    is Rating.Meh -> false
                    is Rating.Fine -> true
                    else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
                }
            }
        )

        // An error reaching onCredentialsError ends this subscription, after which fieldsValidated
        // keeps its last value.
        val newSubscription = credentialsObservable.subscribe(
            this::postFieldsValidated,
            this::onCredentialsError
        )

        disposables.add(newSubscription)
    }

    /**
     * The fragment calls this after an authentication failure, so later submits are ignored until
     * validation posts true again.
     */
    fun resetFieldsValidated() {
        fieldsValidated.value = false
    }

    private fun postFieldsValidated(validated: Boolean) {
        fieldsValidated.value = validated
    }

    private fun onCredentialsError(error: Throwable) {
        // Validation errors are ignored
    }

}
