/*
 * Wrap RxJava streams so work runs on the IO or computation pool while results arrive on the
 * Android main thread, and help manage subscription lifetimes. Each public scheduler helper passes
 * its pool to a private applyScheduler for the same stream type, which applies subscribeOn first
 * and observeOn second.
 */
package com.elteto.common.extension

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.applyIoScheduler() =
    applyScheduler(Schedulers.io())

fun <T> Observable<T>.applyComputationScheduler() =
    applyScheduler(Schedulers.computation())

private fun <T> Observable<T>.applyScheduler(scheduler: Scheduler) =
    this.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.applyIoScheduler() =
    applyScheduler(Schedulers.io())

fun <T> Flowable<T>.applyComputationScheduler() =
    applyScheduler(Schedulers.computation())

private fun <T> Flowable<T>.applyScheduler(scheduler: Scheduler) =
    this.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())

fun <T: Any> Single<T>.applyIoScheduler(): Single<T> =
    applyScheduler(Schedulers.io())

fun <T: Any> Single<T>.applyComputationScheduler(): Single<T> =
    applyScheduler(Schedulers.computation())

private fun <T: Any> Single<T>.applyScheduler(scheduler: Scheduler): Single<T> {
    return this.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
}

fun <T: Any> Maybe<T>.applyIoScheduler(): Maybe<T> =
    applyScheduler(Schedulers.io())

fun <T: Any> Maybe<T>.applyComputationScheduler(): Maybe<T> =
    applyScheduler(Schedulers.computation())

private fun <T: Any> Maybe<T>.applyScheduler(scheduler: Scheduler): Maybe<T> {
    return this.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Adds the disposable to the given composite, so one clear or dispose of the composite ends it
 * along with the others.
 */
fun Disposable.track(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/**
 * Returns null once the subscriber has disposed, letting callers write
 * checkDispose()?.onNext(value) and quietly drop emissions nobody will receive.
 */
fun <T> ObservableEmitter<T>.checkDispose(): ObservableEmitter<T>? {
    return if (isDisposed) null else this
}
