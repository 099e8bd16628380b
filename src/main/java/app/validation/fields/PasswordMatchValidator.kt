/*
 * Pairs the latest values of two password streams, reports exact equality to the callback, and
 * emits that same boolean.
 */
package app.validation.fields

import io.reactivex.Observable

class PasswordMatchValidator {

    fun validateMatch(
        password1: Observable<String>,
        password2: Observable<String>,
        onValidationResult: (Boolean) -> Unit
    ): Observable<Boolean> {

        // Nothing is emitted until both streams have emitted; after that, each new value from
        // either stream is compared again.
        return Observable.combineLatest(password1, password2) { s1: String, s2: String ->
            notifyAndMatch(onValidationResult, s1, s2)
        }
    }

    private fun notifyAndMatch(
        onValidationResult: (Boolean) -> Unit,
        s1: String, s2: String
    ): Boolean {
        onValidationResult(s1 == s2)
        return (s1 == s2)
    }
}
