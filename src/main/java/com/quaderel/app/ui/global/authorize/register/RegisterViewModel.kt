/*
 * Runs live validation of a five-field registration form and publishes the results as view states
 * for the fragment to observe. observeFirstStepRegistration connects each input stream to its
 * validator, whose callback posts a per-field state, and combines the validator streams into one
 * Boolean that sets credentialsState. The resulting subscription is kept in a CompositeDisposable
 * and ends only when the ViewModel is cleared, so each further call adds another subscription that
 * runs alongside the earlier ones.
 */
package com.quaderel.app.ui.global.authorize.register

import androidx.lifecycle.ViewModel
import app.common.ObservableCombiner
import app.common.Rating
import app.livedata.SingleEventLiveData
import app.validation.fields.EmailValidator
import app.validation.fields.FirstNameValidator
import app.validation.fields.LastNameValidator
import app.validation.fields.PasswordRepeatValidator
import app.validation.fields.PasswordValidator
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import io.reactivex.Observable
import repository.EventSettings
import schedulers.SchedulersFacade

class RegisterViewModel(
    private val _storageRepository: EventSettings,
    private val _firstNameValidationUseCase: FirstNameValidator,
    private val _lastNameValidationUseCase: LastNameValidator,
    private val _emailValidationUseCase: EmailValidator,
    private val _passwordValidationUseCase: PasswordValidator,
    private val _repeatPasswordValidationUseCase: PasswordRepeatValidator,
    private val _credentialsValidationUseCase: ObservableCombiner,
    private val _schedulersFacade: SchedulersFacade,
) : ViewModel() {

    /**
     * Each field has its own LiveData so the fragment can mark one input without touching the
     * others, while credentialsState carries the combined result.
     */
    val registerState: SingleEventLiveData<RegisterViewState> = SingleEventLiveData()
    val credentialsState: SingleEventLiveData<RegisterViewState> = SingleEventLiveData()
    val firstNameState: SingleEventLiveData<RegisterViewState> = SingleEventLiveData()
    val lastNameState: SingleEventLiveData<RegisterViewState> = SingleEventLiveData()
    val emailState: SingleEventLiveData<RegisterViewState> = SingleEventLiveData()
    val passwordState: SingleEventLiveData<RegisterViewState> = SingleEventLiveData()
    val repeatPasswordState: SingleEventLiveData<RegisterViewState> = SingleEventLiveData()
    val navigationEvent: NetworkLiveData = NetworkLiveData()
    val errorEvent: NetworkLiveData = NetworkLiveData()

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * The value is not cached; each access asks the repository again and returns whatever it holds
     * at that moment.
     */
    val eventColors: EventColorsDomainModel?
        get() = _storageRepository.eventColors()

    fun observeFirstStepRegistration(
        firstNameVerifier: Observable<String>,
        lastNameVerifier: Observable<String>,
        emailVerifier: Observable<String>,
        passwordVerifier: Observable<String>,
        repeatPasswordVerifier: Observable<String>,
    ) {
        // The password stream goes to its own validator and also, together with the repeat stream,
        // to the repeat validator, so the repeat check sees both inputs. A true emission posts the
        // state mapped from Rating.Calm and a false one posts the state mapped from Rating.Bad.
        // postValue is used because emissions arrive on the facade's scheduler and not necessarily
        // on the main thread.
        val credentialsValidationResult = _credentialsValidationUseCase.combineAllTrue(
            _firstNameValidationUseCase.validateFirstName(firstNameVerifier) { validationResult ->
                firstNameState.postValue(UIMapper.toRegisterState(validationResult))
            },
            _lastNameValidationUseCase.validateLastName(lastNameVerifier) { validationResult ->
                lastNameState.postValue(UIMapper.toRegisterState(validationResult))
            },
            _emailValidationUseCase.validateEmail(emailVerifier) { validationResult ->
                emailState.postValue(UIMapper.toRegisterState(validationResult))
            },
            _passwordValidationUseCase.validatePassword(passwordVerifier) { validationResult ->
                passwordState.postValue(UIMapper.toRegisterState(validationResult))
            },
            _repeatPasswordValidationUseCase.validateRepeat(
                passwordVerifier,
                repeatPasswordVerifier
            ) { validationResult ->
                repeatPasswordState.postValue(UIMapper.toRegisterState(validationResult))
            }
        ).doOnNext { isValid ->
            if (isValid) credentialsState.postValue(UIMapper.toRegisterState(Rating.Calm))
            else credentialsState.postValue(UIMapper.toRegisterState(Rating.Bad))
        }
            .subscribeOn(_schedulersFacade.scheduler())
            .observeOn(_schedulersFacade.scheduler())
            .subscribe()

        // This is disposed in onCleared, which stops the five field validations and the combined
        // check together.
        disposables.add(credentialsValidationResult)
    }
}
