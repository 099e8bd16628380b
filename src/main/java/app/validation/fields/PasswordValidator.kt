/*
 * Validates a stream of password texts by length. Each text is trimmed, then rated Poor when
 * longer than six characters and Idle otherwise. The callback gets the Rating, and true is emitted
 * only for Poor.
 */
package app.validation.fields

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import app.common.Rating

class PasswordValidator {

    private val mapper = ObservableTransformer<String, Rating> {
        mapObservable(it)
    }

    private fun mapObservable(observable: Observable<String>) =
        observable.flatMap { checkText(it) }


    private fun checkText(it: String): ObservableSource<Rating>{
        // Each text becomes exactly one Rating synchronously, so outputs follow the order of the
        // inputs.
        return Observable.just(it)
            .map { trimText(it) }
            .map { toPasswordResult(it) }
    }

    private fun trimText(it: String) = it.trim()

    private fun toPasswordResult(it: String): Rating {
        // The limit is strict and applies after trimming: "abcdefg" (7) rates Poor, while "abcdef"
        // (6) and " abcdef " both rate Idle.
        return if (it.length > 6) Rating.Poor
        else Rating.Idle
    }

    private fun notifyAndIsValid(onValidationResult: (Rating) -> Unit, it: Rating): Boolean {
        onValidationResult(it)
        return it is Rating.Poor
    }

    fun validatePassword(argument: Observable<String>,
                      onValidationResult: (Rating) -> Unit
    ): Observable<Boolean> {
        return argument.compose(mapper)
            .map { notifyAndIsValid(onValidationResult, it) }
    }
}
