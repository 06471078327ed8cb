/*
 * Builds ViewModels for ViewModelProvider from the class-to-Provider map that ViewModelModule's
 * @IntoMap bindings fill.
 */
package com.elteto.common.di.module

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject
constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match wins. Otherwise the first key that is a subclass of modelClass is
        // used, so asking for a base type returns whichever matching subclass the iteration
        // reaches first.
        var creator = creators[modelClass]

        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Errors thrown while building the instance reach the caller wrapped in a
            // RuntimeException.
            throw RuntimeException(e)
        }

    }
}
