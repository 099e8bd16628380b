/*
 * Backs the forgot-password screen by turning a stream of typed emails into valid or invalid
 * states and by sending a reminder request for one address. Results go out as one-shot LiveData
 * events: emailState from validation and remindState from the reminder, while progressEvent and
 * finishEvent are handed to the reminder's result observer. Both subscriptions share one
 * CompositeDisposable, which onCleared disposes.
 */
package com.quaderel.app.ui.global.authorize.forgot

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.ViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.common.Rating
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import io.reactivex.Observable
import repository.EventSettings
import usecase.DomainBodyBooleanUseCase
import usecase.RemindPasswordParams
import app.validation.fields.EmailValidator

class ForgotPasswordViewModel(
    private val _storageRepository: EventSettings,
    private val _emailValidationUseCase: EmailValidator,
    private val _remindPasswordUseCase: DomainBodyBooleanUseCase
) : ViewModel() {

    /**
     * Disposing this in onCleared ends any running validation stream and any pending reminder
     * request along with the ViewModel.
     */
    private val disposables = CompositeDisposable()

    val remindState = SingleEventLiveData<ForgotPasswordState>()
    val emailState = SingleEventLiveData<ForgotPasswordState>()
    val progressEvent = NetworkLiveData()
    val finishEvent = NetworkLiveData()

    /**
     * Nothing is cached, so every read asks the storage repository again and may return null.
     */
    val eventColors: EventColorsDomainModel?
        get() = _storageRepository.getEventColors()

    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
    }

    /**
     * Each call adds a new subscription and keeps earlier ones, so two calls validate two streams
     * at once, both writing emailState.
     */
    fun observeEmail(emailVerifier: Observable<String>) {
        disposables.add(
            _emailValidationUseCase.validateEmail(
                emailVerifier,
                ::updateEmailState
            ).subscribe()
        )
    }

    fun remindPassword(email: String) {
        val params = RemindPasswordParams(email)

        disposables.add(
            _remindPasswordUseCase
                .execute(params)
                // The reminder's answer comes on an io thread; the states are set on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : NetworkResultObserver<Boolean>(progressEvent, finishEvent) {
                        override fun onValueReceived(value: Boolean) {
                            // Only a true answer emits ReminderSent, and a false answer leaves
                            // remindState unchanged.
                            if (value) {
                                remindState.value = ForgotPasswordState.ReminderSent
                            }
                        }
                    }
                )
        )
    }

    // Maps the email validation result to the state shown by the view
    private fun updateEmailState(validationResult: Rating) {
        // Rating.Meh gives ValidEmail and Rating.Fine gives InvalidEmail; any other Rating throws
        // before emailState is set.
        val result = when (validationResult) {
            is Rating.Meh -> ForgotPasswordState.ValidEmail
            is Rating.Fine -> ForgotPasswordState.InvalidEmail
            else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
        }

        emailState.value = result
    }
}
