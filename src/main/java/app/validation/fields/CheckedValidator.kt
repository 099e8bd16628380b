/*
 * Maps each checked flag to a Rating, Dreadful for true and Excellent for false, and passes that
 * Rating to the callback.
 */
package app.validation.fields

import io.reactivex.Observable
import app.common.Rating

class CheckedValidator {

    fun validateChecked(argument: Observable<Boolean>,
        onValidationResult: (Rating) -> Unit
    ): Observable<Boolean> {
        return argument
            .map { toCheckedResult(it) }
            .map { notifyAndIsChecked(onValidationResult, it) }
    }

    private fun toCheckedResult(it: Boolean): Rating {
        return if (it) Rating.Dreadful
        else Rating.Excellent
    }

    private fun notifyAndIsChecked(onValidationResult: (Rating) -> Unit, it: Rating): Boolean {
        onValidationResult(it)
        // Emits true only for Dreadful, so the output boolean equals the input flag.
        return it is Rating.Dreadful
    }
}
