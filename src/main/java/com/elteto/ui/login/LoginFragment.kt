/*
 * Runs a login screen that takes a password plus either an email or a mobile number with a dial
 * code. BaseFragment's hooks drive the setup: initLiveData links the view model's LiveData to
 * handlers, initView attaches listeners, and initData asks for country codes and, outside release
 * builds, environments. Once the dial codes fill their spinner, the fragment hands its arguments
 * to the view model, which may answer with prefilled credentials. A login tap sends the form to
 * the view model, and the returned status either opens the home activity or re-enables the button
 * and shows the error.
 */
package com.elteto.ui.login

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.elteto.BuildConfig
import com.elteto.R
import com.elteto.common.extension.addInputFilter
import com.elteto.common.extension.afterTextChanged
import com.elteto.common.extension.hideKeyBoard
import com.elteto.common.extension.observe
import com.elteto.common.extension.removeInputFilter
import com.elteto.common.extension.setMaxLength
import com.elteto.common.extension.setOnClickActionDoneListener
import com.elteto.common.extension.startActivity
import com.elteto.common.utils.Constants
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.common.view.OptionLoginView
import com.elteto.common.view.inputfilter.EmailInputFilter
import com.elteto.common.view.inputfilter.MobileNumberInputFilter
import com.elteto.data.model.CountryCode
import com.elteto.data.model.Environment
import com.elteto.ui.base.BaseFragment
import com.elteto.ui.main.HomeActivity
import com.elteto.ui.register.RegisterData

import fcm.NotificationService

import kotlinx.android.synthetic.main.fragment_login.*

import javax.inject.Inject

class LoginFragment : BaseFragment(), OptionLoginView.OptionLoginListener {
    /**
     * This must be injected before viewModel is first read, because the lazy delegate uses the
     * factory at that moment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to this fragment through ViewModelProviders.of(this), so it
     * outlives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders
                .of(this, viewModelFactory)
                .get(LoginViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_login

    /**
     * The environment list is observed only outside release builds, matching initData, which loads
     * it only then. The stored push topic is unsubscribed each time this hook runs.
     */
    override fun initLiveData() {
        observe(viewModel.loadedCountryCode, ::bindCountryCode)
        observe(viewModel.inputTextChange, ::onMessageInputChange)
        observe(viewModel.loadingLiveData, ::changeVisibilityLoading)
        observe(viewModel.loginStatus, ::onLoginStatus)
        observe(viewModel.loginInfoLiveData, ::onReceivedLoginInfo)
        if(BuildConfig.BUILD_TYPE != "release"){
            observe(viewModel.loadedEnvironments, ::bindEnvironments)
        }
        unsubscribeTopic()
    }

    override fun initView() {
        // Typing clears a shown error right away, so an old message does not stay next to new
        // input.
        edtEmailOrPhone.afterTextChanged {
            if (tvLayoutEmailPhone.error != null) {
                tvLayoutEmailPhone.error = null
            }
        }
        // This applies the starting mode's input type, filter and hint before the mode listener is
        // attached. It also empties the field.
        changeOptionLogin(viewOptionLogin.isLoginWithEmail)
        edtPassword.apply {
            setMaxLength(Constants.MAX_LENGTH_PASSWORD)
            // The keyboard's Done action goes through the same disable-and-submit path as a tap on
            // the button.
            setOnClickActionDoneListener {
                btnLogin.performClick()
            }
            afterTextChanged {
                if (tvLayoutPassword.error != null) {
                    tvLayoutPassword.error = null
                }
            }
        }
        viewOptionLogin.onOptionChangedListener = this
        btnLogin.setOnClickListener {
            // Disabled to block repeat submits; it is re-enabled on refused input or failure, while
            // success finishes the activity.
            btnLogin.isEnabled = false
            val email = edtEmailOrPhone.text.toString()
            val password = edtPassword.text.toString()
            var code: String? = null
            // A dial code is sent only in mobile mode; in email mode code stays null. The spinner
            // item is the dial code string bound in bindCountryCode.
            if (!viewOptionLogin.isLoginWithEmail) {
                code = spinnerCode.adapter?.getItem(spinnerCode.selectedItemPosition).toString()
            }
            viewModel.onLogin(email, password, code, viewOptionLogin.isLoginWithEmail, checkboxRemember.isChecked)
        }

        tvForgotPassword.setOnClickListener { goToForgotPasswordScreen() }
        // The flavour name is compared without case. INVISIBLE keeps the link's space in the
        // layout.
        if(BuildConfig.FLAVOR_insure.equals("okinawa", ignoreCase = true)){
            layoutRegister.visibility =  View.INVISIBLE
        }
        // Attached in every flavour: it sat inside the okinawa branch, where the link is hidden,
        // so the visible link had no listener.
        layoutRegister.setOnClickListener { goToEnterAccountScreen() }
        configureEnv()
    }

    /**
     * Release builds fix the environment with setIndiaEnvironment and hide the picker. Other
     * builds show the picker and pass each selection to the view model by position.
     */
    private fun configureEnv(){
        if(BuildConfig.BUILD_TYPE != "release"){
            envSpinnerView.visibility = View.VISIBLE
            envSpinnerView.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes the same list the adapter was built from in
                    // bindEnvironments, so the spinner and view model positions match.
                    viewModel.onEnvironmentChange(position)
                    val selectedName = viewModel.loadedEnvironments.value?.get(position)?.name
                    // Prefill test credentials for the selected environment
                    selectedName?.let {
                        // Names other than these two leave both fields unchanged.
                        when(it){
                            "RCI" -> {
                                edtEmailOrPhone.setText("tester.rci@mail.example")
                                edtPassword.setText("PLACEHOLDER_PASSWORD_RCI")
                            }
                            "Prod-Ind" -> {
                                edtEmailOrPhone.setText("tester.ind@mail.example")
                                edtPassword.setText("PLACEHOLDER_PASSWORD_IND")
                            }
                        }
                    }
                }
            }
        }else {
            viewModel.setIndiaEnvironment()
            envSpinnerView.visibility = View.GONE
        }
    }

    override fun initData() {
        if(BuildConfig.BUILD_TYPE != "release"){
            viewModel.loadEnvironments()
        }
        // Loading country codes eventually triggers the argument handoff through bindCountryCode.
        viewModel.loadCountryCode()
    }

    /**
     * Each switch empties the field and swaps the input type, maximum length and filter, so text
     * typed for one mode never carries into the other.
     */
    override fun changeOptionLogin(isEmailOption: Boolean) {
        if (isEmailOption) {
            spinnerCode.visibility = View.GONE
            edtEmailOrPhone.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            edtEmailOrPhone.setText("")
            edtEmailOrPhone.setMaxLength(32767)
            edtEmailOrPhone.removeInputFilter(MobileNumberInputFilter())
            edtEmailOrPhone.addInputFilter(EmailInputFilter())
            tvLayoutEmailPhone.hint = getString(R.string.email)
        } else {
            spinnerCode.visibility = View.VISIBLE
            edtEmailOrPhone.inputType = InputType.TYPE_CLASS_PHONE
            edtEmailOrPhone.setText("")
            edtEmailOrPhone.setMaxLength(Constants.MAX_LENGTH_MOBILE_NUMBER)
            edtEmailOrPhone.removeInputFilter(EmailInputFilter())
            edtEmailOrPhone.addInputFilter(MobileNumberInputFilter())
            tvLayoutEmailPhone.hint = getString(R.string.mobile_number)
        }
    }
    /**
     * The spinner shows environment names, and the selection is restored from the name saved under
     * "Environment". For example, a saved "RCI" at index 2 selects 2. No match leaves the
     * spinner's default. setSelection can fire onItemSelected, which prefills the fields for the
     * two named environments.
     */
    private fun bindEnvironments(environments: List<Environment>){
        val adapter = ArrayAdapter(
            context!!,
            R.layout.item_country_code, environments.map { item ->
                item.name
            }
        )
        envSpinnerView.adapter = adapter
        val envName = SharedPreferencesUtils.getString("Environment")
        // A null list and a -1 from indexOfFirst both end as -1, which skips the selection.
        val pos = viewModel.loadedEnvironments.value?.indexOfFirst {
            it.name == envName
        }?.takeIf {
            it != -1
        } ?: -1
        if (pos != -1){
            envSpinnerView.setSelection(pos)
        }
    }

    /**
     * Arguments are read only after the dial codes are bound, because onReceivedLoginInfo searches
     * this adapter for the passed country code.
     */
    private fun bindCountryCode(listCode: List<CountryCode>) {
        val adapter = ArrayAdapter(
            context!!,
            R.layout.item_country_code, listCode.map { item ->
                item.dialCode
            }
        )
        spinnerCode.adapter = adapter
        onReadyForGetArguments()
    }

    override fun changeVisibilityLoading(isShow: Boolean) {
        if (isShow) {
            // The keyboard is hidden before the loading overlay appears.
            edtEmailOrPhone.hideKeyBoard(true)
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * On success, finishAffinity closes this activity and the ones below it in the task. The login
     * flag is written after the home screen has been started.
     */
    private fun onLoginStatus(loginStatus: LoginStatus) {
        if (loginStatus.isSuccess) {
            startActivity(HomeActivity::class.java)
            getParentActivity()?.finishAffinity()
            getParentActivity()?.finish()
            SharedPreferencesUtils.set("User_is_login", true)
        } else {
            btnLogin.isEnabled = true
            // A status with no error still shows a message, using a plain Exception.
            showMessageError(loginStatus.error ?: Exception())
        }
    }

    /**
     * Focus goes to the first field with an error. The password field takes focus only when the
     * email or phone field has none. A resource that resolves to an empty string clears the error
     * instead of showing a blank.
     */
    private fun onMessageInputChange(status: LoginFormState) {
        btnLogin.isEnabled = !status.isInputValid
        var error = false
        status.emailOrPhoneError?.apply {
            val message = getString(this)
            tvLayoutEmailPhone.error = if (message.isEmpty()) null else message
            tvLayoutEmailPhone.requestFocus()
            error = true
        }
        status.passwordError?.apply {
            val message = getString(this)
            tvLayoutPassword.error = if (message.isEmpty()) null else message
            if (!error) {
                tvLayoutPassword.requestFocus()
            }
        }
    }
    /**
     * The RegisterData subtype follows the current mode, so the next screen opens in email or
     * mobile form. Nothing happens when there is no parent activity or nav controller.
     */
    private fun goToForgotPasswordScreen() {
        val bundle = Bundle().apply {
            if (viewOptionLogin.isLoginWithEmail) {
                putParcelable("REGISTER_DATA", RegisterData.Email())
            } else {
                putParcelable("REGISTER_DATA", RegisterData.MobileNumber())
            }
        }
        getParentActivity()?.navController?.navigate(R.id.action_loginFragment_to_forgotPasswordFragment, bundle)
    }
    /**
     * This builds the same mode-dependent bundle as goToForgotPasswordScreen, but goes to the
     * account entry screen.
     */
    private fun goToEnterAccountScreen() {
        val bundle = Bundle().apply {
            if (viewOptionLogin.isLoginWithEmail) {
                putParcelable("REGISTER_DATA", RegisterData.Email())
            } else {
                putParcelable("REGISTER_DATA", RegisterData.MobileNumber())
            }
        }
        getParentActivity()?.navController?.navigate(R.id.action_loginFragment_to_enterAccountFragment, bundle)
    }
    /**
     * The mode is switched before the text is set, because changeOptionLogin empties the field.
     * Setting the text first could lose it. For a mobile number, the dial code is matched by
     * string against the spinner entries bound earlier. The first match is selected, and no match
     * keeps the current selection.
     */
    private fun onReceivedLoginInfo(loginInfo: RegisterData) {
        when (loginInfo) {
            is RegisterData.Email -> {
                viewOptionLogin.changeOption(true)
                edtEmailOrPhone.setText(loginInfo.email)
                edtPassword.setText(loginInfo.password)
            }
            is RegisterData.MobileNumber -> {
                if (viewOptionLogin.isLoginWithEmail) {
                    viewOptionLogin.changeOption(false)
                }
                edtEmailOrPhone.setText(loginInfo.mobileNumber)
                edtPassword.setText(loginInfo.password)
                val arrDialCode = spinnerCode.adapter
                for (i in 0 until arrDialCode.count) {
                    if (loginInfo.countryCode == arrDialCode.getItem(i).toString()) {
                        spinnerCode.setSelection(i, true)
                        break
                    }
                }
            }
        }
    }

    private fun onReadyForGetArguments() {
        // The arguments Bundle may be null and is passed on as it is.
        viewModel.getArguments(arguments)
    }

    private fun unsubscribeTopic() {
        // A missing topic id falls back to an empty string, which is passed on unchanged.
        NotificationService.unsubscribeFromTopic(SharedPreferencesUtils.getString("push_notification_topic_id", ""))
    }
}
