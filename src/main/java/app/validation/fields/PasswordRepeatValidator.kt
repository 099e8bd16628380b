/*
 * Compares the latest password and repeat-password values, rating Quiet when they match after
 * trimming and Joy otherwise. The callback gets the Rating, and true is emitted only for Quiet.
 */
package app.validation.fields

import io.reactivex.Observable
import app.common.Rating

class PasswordRepeatValidator {

    fun validateRepeat(
        passwordObservable: Observable<String>,
        repeatPasswordObservable: Observable<String>,
        onValidationResult: (Rating) -> Unit
    ): Observable<Boolean> {
        // combineLatest waits for both streams, then re-compares on every new value from either
        // one.
        return Observable.combineLatest(passwordObservable, repeatPasswordObservable) { password: String, repeatPassword: String ->
                compareTexts(password, repeatPassword)
            }
            .map { notifyAndIsMatched(onValidationResult, it) }
    }

    private fun compareTexts(password: String, repeatPassword: String): Rating {
        // Only the ends are trimmed, so "abc " matches "abc" but "a bc" does not, and letter case
        // still counts.
        return if (password.trim() == repeatPassword.trim()) Rating.Quiet
        else Rating.Joy
    }

    private fun notifyAndIsMatched(onValidationResult: (Rating) -> Unit, it: Rating): Boolean {
        onValidationResult(it)
        return it is Rating.Quiet
    }
}
