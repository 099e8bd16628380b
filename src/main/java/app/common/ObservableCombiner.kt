/*
 * Emits true only while every boolean source's latest value is true; it emits nothing until each
 * source has emitted once.
 */
package app.common

import io.reactivex.Observable

class ObservableCombiner {

    fun combineAllTrue(vararg observables: Observable<Boolean>): Observable<Boolean> {
        return Observable.combineLatest(observables) { args -> allTrue(args) }
    }

    private fun allTrue(arrays: Array<Any?>): Boolean = arrays.all { it as Boolean }

}
