/*
 * Drives the login screen: it checks the typed credentials, logs in through LoginInteractor,
 * fetches assets, and stores the user's vehicles and attributes before posting a success status.
 * Country codes and environments are loaded separately for the pickers. Each load is posted from a
 * background subscription tracked in mDisposables. In a whitelabel build whose saved environment
 * is "Prod-Ind", a failed login is retried against the Singapore environment. If that also fails,
 * the India environment is set back. Validation results go out through inputTextChange before any
 * network call starts.
 */
package com.elteto.ui.login

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.os.Bundle
import com.elteto.BuildConfig
import com.elteto.R
import com.elteto.common.extension.applyIoScheduler
import com.elteto.common.extension.getPureCountryCode
import com.elteto.common.extension.getStringWithoutSpace
import com.elteto.common.extension.track
import com.elteto.common.utils.Constants
import com.elteto.common.utils.CountryCodeUtils
import com.elteto.common.utils.LoginUtils
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.common.utils.VehicleUtils
import com.elteto.data.AppData
import com.elteto.data.error.ApiException
import com.elteto.data.interactor.EnvironmentInteractor
import com.elteto.data.interactor.LoginInteractor
import com.elteto.data.model.CountryCode
import com.elteto.data.model.Environment
import com.elteto.data.model.Vehicle
import com.elteto.data.model.account.AttributeData
import com.elteto.data.model.account.UserCertificate
import com.elteto.ui.base.BaseViewModel
import com.elteto.ui.register.RegisterData
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

class LoginViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var countryCodeUtils: CountryCodeUtils

    @Inject
    lateinit var loginInteractor: LoginInteractor

    @Inject
    lateinit var environmentInteractor: EnvironmentInteractor


    private val _loginStatus = MutableLiveData<LoginStatus>()
    val loginStatus: LiveData<LoginStatus> = _loginStatus

    private val _loadedCountryCode = MutableLiveData<List<CountryCode>>()
    val loadedCountryCode: LiveData<List<CountryCode>> = _loadedCountryCode

    private val _loadedEnvironments = MutableLiveData<List<Environment>>()
    val loadedEnvironments: LiveData<List<Environment>> = _loadedEnvironments

    private val _inputTextChange = MutableLiveData<LoginFormState>()
    val inputTextChange: LiveData<LoginFormState> = Transformations.map(_inputTextChange) { it }

    private val _loginInfoLiveData: MutableLiveData<RegisterData> = MutableLiveData()
    val loginInfoLiveData: LiveData<RegisterData> = _loginInfoLiveData

    override fun getArguments(bundle: Bundle?) {
        // The bundle may carry RegisterData under "REGISTER_DATA". When it is absent or the bundle
        // is null, loginInfoLiveData keeps whatever value it had, possibly none.
        val registerInfo: RegisterData? = bundle?.getParcelable("REGISTER_DATA")

        if (registerInfo != null) {
            _loginInfoLiveData.value = registerInfo
        }
    }

    fun loadCountryCode() {
        countryCodeUtils
                .getCountryCode()
                .map {
                    // Deduplicates by dial code with spaces removed, keeping the first entry and
                    // the source order. For example, "+91" and "+ 91" collapse into whichever came
                    // first.
                    val filtered = HashSet<String?>()
                    val resultIsUnique = ArrayList<CountryCode>()

                    it.forEach { countryCode: CountryCode ->
                        if (filtered.add(countryCode.dialCode.getStringWithoutSpace())) {
                            resultIsUnique.add(countryCode)
                        }
                    }

                    resultIsUnique
                }
                .applyIoScheduler()
                .subscribe(
                    { list -> _loadedCountryCode.postValue(list) },
                    {
                        // Failures are only printed, so loadedCountryCode gets no new value.
                        it.printStackTrace()
                    }).track(mDisposables)
    }

    fun loadEnvironments() {
        environmentInteractor.environmentList
                .applyIoScheduler()
                .subscribe(
                    { list -> _loadedEnvironments.postValue(list) },
                    {
                        Timber.Forest.e(it)
                    }
                ).track(mDisposables)
    }

    fun onLogin(
        userName: String,
        password: String,
        countryCode: String? = null,
        isLoginWithEmail: Boolean,
        isRememberMe: Boolean = false
    ) {
        // The field errors are already posted by isInvalidInput, so nothing more is sent here.
        if (isInvalidInput(userName, password, isLoginWithEmail)) {
            return
        }

        val currentEnvironment =
            SharedPreferencesUtils.getString("Environment")
        // The Singapore fallback runs only when the flavor is exactly "whitelabel" and the stored
        // environment is exactly "Prod-Ind". Every other case, including a missing preference,
        // takes the single-environment path.
        val isSupportBothEnv: Boolean =
            BuildConfig.FLAVOR == "whitelabel" &&
                    currentEnvironment == "Prod-Ind"
        if (isSupportBothEnv) {
            onLoginSupportBothIndiaAndSingapore(
                userName,
                password,
                countryCode,
                isLoginWithEmail,
                isRememberMe
            )
        } else {
            onLoginSupportIndia(userName, password, countryCode, isLoginWithEmail, isRememberMe)
        }
    }

    private fun onLoginSupportIndia(
        userName: String,
        password: String,
        countryCode: String?,
        isLoginWithEmail: Boolean,
        isRememberMe: Boolean
    ) {
        val userNameReformat: String =
            if (isLoginWithEmail.not()) "${countryCode?.getPureCountryCode()}$userName"
            else userName

        // The certificate is paired with the getAssets result so both travel together, but only
        // the assets half is read on success.
        loginInteractor.onLogin(userNameReformat, password, isRememberMe)
                .flatMap { cert ->
                    loginInteractor.getAssets().map { cert to it }
                }
                .applyIoScheduler()
                .doOnSubscribe { _loadingLiveData.value = true }
                .subscribe(
                    { elements ->
                        val (vehicles, attributeData) = elements.second
                        // The raw userName is passed, not userNameReformat, so the stored
                        // "Username" has no country-code prefix.
                        handleLoginResponse(userName, vehicles, attributeData)
                        _loadingLiveData.value = false
                    },
                    { e ->
                        _loadingLiveData.value = false
                        Timber.Forest.e(e)
                        // The loading flag is cleared before the error is wrapped in LoginStatus
                        // for the screen to show.
                        _loginStatus.postValue(LoginStatus(error = e))
                    }

                ).track(mDisposables)
    }

    private fun onLoginSupportBothIndiaAndSingapore(
        userName: String,
        password: String,
        countryCode: String?,
        isLoginWithEmail: Boolean,
        isRememberMe: Boolean
    ) {
        val userNameReformat: String =
            if (isLoginWithEmail.not()) "${countryCode?.getPureCountryCode()}$userName"
            else userName

        // Each error from the first login attempt goes through this handler. A no-internet
        // ApiException ends the chain. Any other error tries Singapore. If the Singapore attempt
        // emits a certificate, retryWhen subscribes again to this onLogin call, now made after the
        // environment switch. That emitted certificate is not itself passed downstream.
        loginInteractor.onLogin(userNameReformat, password, isRememberMe)
                .retryWhen { errorWithIndia ->
                    errorWithIndia.flatMap {
                        if (
                            it is ApiException &&
                            it.detail?.errorCode == Constants.ApiErrorCode.ErrorNoInternet.code
                        ) {
                            // Retrying in another region cannot help with no connection, so the
                            // error is passed on unchanged.
                            Observable.error<UserCertificate>(it)
                        } else {
                            loginAndRetryWithSingEnv(userNameReformat, password, isRememberMe, it)
                        }
                    }
                }
                .flatMap { cert ->
                    loginInteractor.getAssets()
                        .map { cert to it }
                }
                .applyIoScheduler()
                .doOnSubscribe { _loadingLiveData.value = true }
                .doFinally { _loadingLiveData.value = false }
                .subscribe({
                    // doFinally clears the loading flag on success, error or dispose, so neither
                    // branch here touches it.
                    val (vehicles, attributeData) = it.second
                    handleLoginResponse(userName, vehicles, attributeData)
                }, { e ->
                    Timber.Forest.e(e)
                    _loginStatus.postValue(LoginStatus(error = e))
                }).track(mDisposables)

    }

    /**
     * Switches to Singapore and logs in again. If that attempt fails, it sets India back and fails
     * with the original India error, so the user sees the first region's reason.
     */
    internal fun loginAndRetryWithSingEnv(
        userName: String,
        password: String,
        isRememberMe: Boolean,
        errorWithIndia: Throwable
    ): Observable<UserCertificate> {
        // Set before onLogin is called so that the attempt is made with Singapore selected.
        environmentInteractor.setSingaporeEnvironment()

        return loginInteractor.onLogin(userName, password, isRememberMe)
            .retryWhen { errorWithSingapore ->
                errorWithSingapore.flatMap {
                    it.printStackTrace()
                    environmentInteractor.setIndiaEnvironment()
                    // The Singapore error is only printed. The error emitted is the India one,
                    // which ends the outer retryWhen chain.
                    Observable.error<Throwable>(errorWithIndia)
                }
            }
    }

    private fun handleLoginResponse(
        userName: String,
        vehicles: List<Vehicle>,
        attributeData: AttributeData?
    ) {
        // Reset remembered vehicle id when login with another user
        if (SharedPreferencesUtils.getString("Username") != userName) {
            // Only the remembered vehicle is cleared. Vehicles and attributes are replaced below
            // either way.
            SharedPreferencesUtils.remove("Selected_vehicle_scl_id")
        }

        // This is written after the comparison, so the next login compares against this user.
        SharedPreferencesUtils.set("Username", userName)

        AppData.addAllVehicle(vehicles)
        AppData.setUserAttribute(attributeData)

        // Runs after the vehicles are added to AppData, so the selection is picked from the new
        // list.
        VehicleUtils.setSelectedVehicle()

        _loginStatus.postValue(LoginStatus(isSuccess = true))
    }

    fun onEnvironmentChange(position: Int) {
        // This needs loadEnvironments to have delivered a list and a position inside it. With no
        // list loaded, the !! on the next line throws.
        val environment = loadedEnvironments.value?.get(position)
        environmentInteractor.onEnvironmentChange(environment!!)
    }

    fun setIndiaEnvironment() {
        environmentInteractor.setIndiaEnvironment()
    }

    private fun isInvalidInput(
        emailOrPhone: String,
        password: String,
        isLoginWithEmail: Boolean
    ): Boolean {
        // Both checks always run, so a bad email and a bad password are reported together in one
        // LoginFormState.
        var isEmailOrPhoneInvalid = false
        var messageStringID: Int? = null
        var passwordStringID: Int? = null

        val isPasswordInvalid = !LoginUtils.isValidPasswordByLogin(password)
        if (isPasswordInvalid) {
            passwordStringID = R.string.login_password_invalid
        }

        // The choice of validator follows isLoginWithEmail. Phone input is checked without the
        // country code, which onLogin adds only later.
        if (isLoginWithEmail) {
            if (!LoginUtils.isValidEmail(emailOrPhone)) {
                isEmailOrPhoneInvalid = true
                messageStringID = R.string.email_invalid
            }
        } else {
            if (!LoginUtils.isValidPhoneNumberByLogin(emailOrPhone)) {
                isEmailOrPhoneInvalid = true
                messageStringID = R.string.email_mobile_number_invalid
            }
        }

        // The form counts as valid only when both the identifier and the password pass.
        val isInvalid = isEmailOrPhoneInvalid || isPasswordInvalid
        _inputTextChange.postValue(
            LoginFormState(
                emailOrPhoneError = messageStringID,
                passwordError = passwordStringID,
                isInputValid = !isInvalid
            )
        )
        // A true result means invalid, and onLogin stops on it.
        return isInvalid
    }
}
