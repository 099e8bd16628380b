/*
 * Validates a stream of last-name texts. Each text is trimmed and rated Okay if any character
 * remains or Happy if it is empty. The Rating goes to the callback, and true is emitted only for
 * Okay.
 */
package app.validation.fields

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import app.common.Rating

class LastNameValidator {

    private val mapper = ObservableTransformer<String, Rating> {
        mapObservable(it)
    }

    private fun mapObservable(observable: Observable<String>) =
        observable.flatMap { checkText(it) }


    private fun checkText(it: String): ObservableSource<Rating>{
        // Observable.just inside flatMap gives exactly one Rating per input text, synchronously,
        // keeping input order.
        return Observable.just(it)
            .map { trimText(it) }
            .map { toNameResult(it) }
    }

    private fun trimText(it: String) = it.trim()

    private fun toNameResult(it: String): Rating {
        // Because of the earlier trim, "   " rates Happy while " Lee " keeps length 3 and rates
        // Okay.
        return if (it.length > 0) Rating.Okay
        else Rating.Happy
    }

    private fun notifyAndIsValid(onValidationResult: (Rating) -> Unit, it: Rating): Boolean {
        onValidationResult(it)
        return it is Rating.Okay
    }

    fun validateLastName(argument: Observable<String>,
                          onValidationResult: (Rating) -> Unit
    ): Observable<Boolean> {
        return argument.compose(mapper)
            .map { notifyAndIsValid(onValidationResult, it) }
    }
}
