/*
 * LiveData helpers: lifecycle-bound observing that skips nulls, and initializing a value inline.
 */
package com.elteto.common.extension

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer

inline fun <T> LifecycleOwner.observe(liveData: LiveData<T>, crossinline action: (t: T) -> Unit): Observer<T> {
	// Null emissions never reach action.
	val wrappedObserver = Observer<T> { t -> if (t != null) action(t) }
	liveData.observe(this, wrappedObserver)
	// Returned so the caller can later remove this observer.
	return wrappedObserver
}

/**
 * apply returns the same instance, so this chains right after construction.
 */
fun <T> MutableLiveData<T>.defaultValue(initialValue: T) = apply { value = initialValue }
