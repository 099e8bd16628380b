/*
 * Validates the old, new and repeated password streams, writes each field's result to its own
 * LiveData, and stores the combined Boolean in passwordsEqual. changePassword sends the update
 * only while that flag is true, then posts Finished when a value comes back. Subscriptions share
 * one CompositeDisposable that onCleared disposes. observeCredentials must run first: until its
 * combined stream emits, passwordsEqual stays null and changePassword does nothing.
 */
package com.quaderel.app.ui.global.settings.password

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.invitation.UpdateDomainBody as ChangePasswordParams
import app.invitation.UpdateDomainUseCase
import app.common.ObservableCombiner
import app.common.Rating
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import io.reactivex.Observable
import app.validation.fields.PasswordMatchValidator
import app.validation.fields.PasswordValidator

class ChangePasswordViewModel(
    private val _passwordValidationUseCase: PasswordValidator,
    private val _passwordsEqualityUseCase: PasswordMatchValidator,
    private val _credentialsValidationUseCase: ObservableCombiner,
    private val _changePasswordUseCase: UpdateDomainUseCase
) : ViewModel() {

    // region Variables

    private val disposables = CompositeDisposable()

    // endregion

    // region Live Data

    val navigationEvents = SingleEventLiveData<ChangePasswordState>()
    /**
     * Passed, together with errorHandler, to the NetworkResultObserver of every change request.
     */
    val loadingHandler = NetworkLiveData()
    val errorHandler = NetworkLiveData()

    val repeatedPasswordValid = MutableLiveData<Boolean>()
    val newPasswordValid = MutableLiveData<Boolean>()
    val oldPasswordValid = MutableLiveData<Boolean>()
    /**
     * Null until the combined subscription in observeCredentials first emits.
     */
    val passwordsEqual = MutableLiveData<Boolean>()

    // endregion

    // region Public methods

    override fun onCleared() {
        super.onCleared()
        // Ends the credential subscription and any running change request, so no LiveData is
        // written after clearing.
        disposables.dispose()
    }

    fun changePassword(old: String, new: String, repeated: String) {
        val oldPassword = old
        val newPassword = new
        val newPasswordConfirmation = repeated
        // Compared with true because the value is nullable; a false or unset value returns without
        // touching any handler.
        if (passwordsEqual.value == true) {
            val observable = _changePasswordUseCase.updateDomain(
                ChangePasswordParams(
                    oldPassword, newPassword, newPasswordConfirmation
                )
            )
                // The answer comes on an io thread; navigationEvents is set on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
            // Each call adds its own subscription, so repeated taps can run several requests at
            // once.
            disposables.add(
                observable.subscribeWith(
                    object : NetworkResultObserver<Boolean>(
                        loadingHandler,
                        errorHandler
                    ) {
                        override fun onValueReceived(value: Boolean) {
                            // The received Boolean is not inspected; any value counts as finished.
                            navigationEvents.value = ChangePasswordState.Finished
                        }
                    })
            )
        }
    }

    fun observeCredentials(
        oldPasswordVerifier: Observable<String>,
        newPasswordVerifier: Observable<String>,
        repeatedPasswordVerifier: Observable<String>
    ) {
        // newPasswordVerifier feeds both the match check and the strength check, so each new value
        // reaches both.
        disposables.add(
            _credentialsValidationUseCase.combineAllTrue(
                _passwordsEqualityUseCase
                    .validateMatch(newPasswordVerifier, repeatedPasswordVerifier) {
                        repeatedPasswordValid.value = it
                    },
                _passwordValidationUseCase.validatePassword(newPasswordVerifier) {
                    // Poor maps to valid and Idle to invalid; any other Rating throws
                    // IllegalStateException from inside the callback.
                    newPasswordValid.value = when (it) {
                        is Rating.Poor -> true
                        is Rating.Idle -> false
                        else -> error("There is a result that is not handled in this ViewModel!")
                    }
                },
                _passwordValidationUseCase.validatePassword(oldPasswordVerifier) {
                    // The old password goes through the same Rating mapping as the new one.
                    oldPasswordValid.value = when (it) {
                        is Rating.Poor -> true
                        is Rating.Idle -> false
                        else -> error("There is a result that is not handled in this ViewModel!")
                    }
                }).subscribe(
                ::postPasswordsEqual, ::onObserveError
            )
        )
    }

    // endregion

    // region Private methods

    private fun postPasswordsEqual(credentialsEqual: Boolean) {
        // This is the only writer of passwordsEqual, which changePassword reads as its gate.
        this.passwordsEqual.value = credentialsEqual
    }

    /**
     * After an error the combined stream terminates, so passwordsEqual keeps its last value.
     */
    private fun onObserveError(throwable: Throwable) {
        // Errors from the credentials validation are ignored
    }

    // endregion
}
