/*
 * Exposes RxJava sources as LiveData through Reactive Streams publishers.
 */
package com.quaderel.app.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single

/**
 * By default, LATEST keeps only the newest item when the observer falls behind.
 */
fun <T> Observable<T>.toLiveData(strategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> =
    LiveDataReactiveStreams.fromPublisher(this.toFlowable(strategy))

/**
 * An error is turned into plain completion, so the LiveData then emits nothing.
 */
fun <T> Single<T>.toLiveDataFromObservable(): LiveData<T> =
    LiveDataReactiveStreams.fromPublisher(this.toMaybe().onErrorComplete().toFlowable())
