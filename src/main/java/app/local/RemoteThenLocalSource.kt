package app.local

import io.reactivex.Observable as i_2

abstract class RemoteThenLocalSource<Result> {
    /**
     * The result comes from combining the remote source with the local one through T, and both
     * observables are built on every call.
     */
    fun get(): i_2<Result> = remoteObservable().onErrorResumeNext(localObservable())

    abstract fun remoteObservable(): i_2<Result>
    abstract fun localObservable(): i_2<Result>
}
