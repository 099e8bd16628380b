/*
 * Maps each acceptance flag to a Rating, Kind for true and Love for false, reports it to the
 * callback, and emits true only for Kind.
 */
package app.validation.fields

import io.reactivex.Observable
import app.common.Rating

class TermsValidator {

    fun validateAccepted(argument: Observable<Boolean>,
                        onValidationResult: (Rating) -> Unit
    ): Observable<Boolean> {
        // Each input flag yields exactly one output, so emitted values mirror the input flags.
        return argument
            .map { toAcceptedResult(it) }
            .map { notifyAndIsAccepted(onValidationResult, it) }
    }

    private fun toAcceptedResult(it: Boolean): Rating {
        return if (it) Rating.Kind
        else Rating.Love
    }

    private fun notifyAndIsAccepted(onValidationResult: (Rating) -> Unit, it: Rating): Boolean {
        onValidationResult(it)
        return it is Rating.Kind
    }
}
