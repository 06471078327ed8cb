/*
 * Holds the registration data read from the fragment arguments and the screen's UI state. Each is
 * kept in a protected mutable holder for subclasses and exposed as read-only LiveData for
 * fragments to observe.
 */
package com.elteto.ui.register

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.os.Bundle

import com.elteto.ui.base.BaseViewModel

open class BaseRegisterViewModel : BaseViewModel() {
    protected val _registerDataLiveData = MutableLiveData<RegisterData>()
    val registerDataLiveData: LiveData<RegisterData> = _registerDataLiveData

    protected val _uiStateLiveData = MutableLiveData<RegisterUiState>()
    val uiStateLiveData: LiveData<RegisterUiState> =
        Transformations.map(_uiStateLiveData) { newUiState ->
            newUiState
        }

    /**
     * Returns false until getArguments has set the data, and also for mobile-number flows.
     */
    fun isEmailFlow(): Boolean = _registerDataLiveData.value is RegisterData.Email

    override fun getArguments(bundle: Bundle?) {
        // Throws if the bundle is null or holds no RegisterData under this key.
        _registerDataLiveData.value = bundle?.getParcelable<RegisterData>("REGISTER_DATA")!!
    }
}
