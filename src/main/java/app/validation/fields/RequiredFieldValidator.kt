/*
 * Turns a stream of texts into a stream of booleans that say whether each text is non-blank. Each
 * result is passed to the callback as a side effect before it goes downstream.
 */
package app.validation.fields

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class RequiredFieldValidator {

    // Emits for each text whether anything is left after trimming
    private val validator = ObservableTransformer<String, Boolean> { mapObservable(it) }

    private fun mapObservable(observable: Observable<String>) =
        observable.flatMap { checkText(it) }

    private fun checkText(text: String): ObservableSource<Boolean> {
        return Observable.just(text)
            .map { isNotBlank(it) }
    }

    private fun notifyResult(
        onValidationResult: (Boolean) -> Unit,
        b: Boolean
    ) = onValidationResult(b)

    private fun isNotBlank(text: String): Boolean {
        // Whitespace-only input such as "   " trims to empty and yields false.
        return text.trim().length > 0
    }

    fun validate(
        argument: Observable<String>,
        onValidationResult: (Boolean) -> Unit
    ): Observable<Boolean> {
        // doOnNext calls back once per emission, and only after subscription, and leaves the
        // emitted boolean unchanged.
        return argument.compose(validator)
            .doOnNext { notifyResult(onValidationResult, it)}
    }
}
