/*
 * Hands itself to the supplied operation when observers attach, letting the operation load and set
 * the value lazily rather than at construction.
 */
package com.elteto.common.livedata

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class OperationLiveData<T>(private val operation: (OperationLiveData<T>) -> Unit) : MutableLiveData<T>() {

    private var operated = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        super.observe(owner, observer)
        operate()
    }

    override fun observeForever(observer: Observer<T>) {
        super.observeForever(observer)
        operate()
    }

    // Runs the operation unless it already ran and produced a value
    private fun operate() {
        // A null value reruns the operation for every new observer, even after operated has been
        // set.
        if (value == null || !operated.get()) {
            operation(this)
            operated.set(true)
        }
    }
}
