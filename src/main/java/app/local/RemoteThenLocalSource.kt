/*
 * Emits the remote stream and, if it errors, switches to the local stream instead.
 */
package app.local

import io.reactivex.Observable

abstract class RemoteThenLocalSource<Result> {
    fun get(): Observable<Result> = remoteObservable().onErrorResumeNext(localObservable())

    abstract fun remoteObservable(): Observable<Result>
    abstract fun localObservable(): Observable<Result>
}
