/*
 * Turns a stream of raw email texts into a stream of booleans. Each text is trimmed and matched
 * whole against a fixed pattern. A match is rated Meh and anything else Fine. The callback gets
 * the Rating, and true is emitted only for Meh.
 */
package app.validation.fields

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import app.common.Rating
import java.util.regex.Pattern

open class EmailValidator {

    private val emailPattern = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+"
    )

    private val mapper = ObservableTransformer<String, Rating> {
        mapObservable(it)
    }

    private fun mapObservable(observable: Observable<String>) =
        observable.flatMap { checkText(it) }


    private fun checkText(it: String): ObservableSource<Rating>{
        return Observable.just(it)
            .map { trimText(it) }
            .map { matchesEmail(it) }
    }

    private fun trimText(it: String) = it.trim()

    private fun matchesEmail(it: String): Rating {
        return if (emailPattern.matcher(it).matches()) Rating.Meh else Rating.Fine
    }

    private fun notifyAndIsValid(onValidationResult: (Rating) -> Unit, it: Rating): Boolean {
        onValidationResult(it)
        return it is Rating.Meh
    }

    fun validateEmail(argument: Observable<String>,
                      onValidationResult: (Rating) -> Unit
    ): Observable<Boolean> {
        return argument.compose(mapper)
            .map { notifyAndIsValid(onValidationResult, it) }
    }
}
