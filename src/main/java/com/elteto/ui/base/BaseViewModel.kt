/*
 * Gives view models a CompositeDisposable for Rx subscriptions and three LiveData channels for
 * loading, error and warning events. The mutable versions are protected, so only subclasses post
 * values and views observe read-only ones.
 */
package com.elteto.ui.base

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.os.Bundle
import android.util.Log

import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    val mDisposables: CompositeDisposable = CompositeDisposable()
    protected val _loadingLiveData = MutableLiveData<Boolean>()
    protected val _errorLiveData = MutableLiveData<Throwable>()
    /**
     * Holds two Int values per event, the same shape as the two string resource ids that
     * BaseFragment.showMessageWarning takes.
     */
    protected val _warningLiveData = MutableLiveData<Pair<Int, Int>>()

    val loadingLiveData: LiveData<Boolean> get() = _loadingLiveData
    val errorLiveData: LiveData<Throwable> get() = _errorLiveData
    val warningLiveData: LiveData<Pair<Int, Int>> get() = _warningLiveData

    override fun onCleared() {
        Log.e("BaseViewModel", "onCleared")
        // clear disposes every added subscription so none outlives the view model, while the
        // container stays usable.
        mDisposables.clear()
        super.onCleared()
    }


    open fun getArguments(bundle: Bundle?) {
    }

    open fun initData() {
    }


}
