/*
 * Drives the account-entry step of registration. It loads a country code list sorted by name when
 * asked, checks an email or a mobile number locally, and passes valid input to a subclass's
 * callApiValidateAccount. invalidInputLiveData reports which kind of input failed, and subclasses
 * publish the account check through checkExistAccountLiveData.
 */
package com.elteto.ui.register.enteraccount

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations

import com.elteto.common.extension.track
import com.elteto.common.livedata.OperationLiveData
import com.elteto.common.utils.CountryCodeUtils
import com.elteto.common.utils.LoginUtils
import com.elteto.data.model.CountryCode
import com.elteto.ui.register.BaseRegisterViewModel
import com.elteto.ui.register.RegisterData

abstract class BaseEnterAccountViewModel : BaseRegisterViewModel() {

    private val _loadedCountryCode = MutableLiveData<Int>()
    /**
     * Each change to _loadedCountryCode makes switchMap build a fresh OperationLiveData, so every
     * loadCountryCode call starts a new subscription to the country code source.
     */
    val loadedCountryCode =
            Transformations.switchMap(_loadedCountryCode) {
                OperationLiveData<List<CountryCode>> {
                    val disposable = getCountryCodeSource().getCountryCode()
                            .map { it.sortedBy { countryCode -> countryCode.name } }
                            .subscribe { t -> it.postValue(t) }

                    // Hands the subscription to mDisposables through track, grouping it with this
                    // view model's other disposables.
                    disposable.track(mDisposables)
                }
            }

    fun loadCountryCode() {
        // postValue allows calls from a background thread, and the posted 1 is never read: it only
        // triggers loadedCountryCode.
        _loadedCountryCode.postValue(1)
    }

    fun validateEmail(email: String) {
        if (!LoginUtils.isValidEmail(email)) {
            _invalidInputLiveData.value = true
            return
        }

        // Only an email that passes the local check reaches the subclass call, and it carries no
        // country code.
        callApiValidateAccount(true, email, null)
    }

    fun validateMobileNumber(countryCode: CountryCode, mobileNumber: String) {
        // dialCode!! throws if the selected country code has no dial code, before any validation
        // runs.
        if (!LoginUtils.isValidPhoneNumberByRegister(countryCode.dialCode!!, mobileNumber)) {
            _invalidInputLiveData.value = false
            return
        }
        callApiValidateAccount(false, mobileNumber, countryCode.dialCode)
    }

    abstract fun callApiValidateAccount(isEmail: Boolean, account: String, countryCode: String?)

    abstract fun getCountryCodeSource(): CountryCodeUtils

    abstract fun onEnterEmailAgain()

    abstract fun onEnterMobileAgain()

    abstract fun changeFlow(isEmailFlow: Boolean)

    // true when the email is invalid, false when the mobile number is invalid
    private val _invalidInputLiveData = MutableLiveData<Boolean>()
    val invalidInputLiveData: LiveData<Boolean> = _invalidInputLiveData

    /**
     * Protected so subclass implementations of callApiValidateAccount can post their result, while
     * observers get only the read-only LiveData below.
     */
    protected val _checkExistAccountLiveData = MutableLiveData<RegisterData>()
    val checkExistAccountLiveData: LiveData<RegisterData> = _checkExistAccountLiveData

}
