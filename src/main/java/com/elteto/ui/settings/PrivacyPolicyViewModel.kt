package com.elteto.ui.settings

import android.arch.lifecycle.MutableLiveData
import com.elteto.common.extension.applyIoScheduler
import com.elteto.data.interactor.settings.SettingsInteractor
import com.elteto.ui.base.BaseViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class PrivacyPolicyViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var settingInteractor: SettingsInteractor

    private val _privacyPolicyUrl = MutableLiveData<String>()
    val privacyPolicyUrl: MutableLiveData<String> = _privacyPolicyUrl

    private var privacyPolicyDisposable: Disposable? = null

    /**
     * Each call opens a new subscription and disposes the previous one. Results go in through
     * setValue, which LiveData accepts only on the main thread.
     */
    fun getPrivacyPolicyUrl() {
        privacyPolicyDisposable?.dispose()
        privacyPolicyDisposable = settingInteractor.privacyPolicyUrl().applyIoScheduler()
                .subscribe({
                    _privacyPolicyUrl.value = it
                }, { Timber.Forest.e(it) })
    }

    override fun onCleared() {
        privacyPolicyDisposable?.dispose()
        super.onCleared()
    }

}
