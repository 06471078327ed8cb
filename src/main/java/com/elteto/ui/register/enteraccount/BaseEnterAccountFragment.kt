/*
 * Binds an enter-account screen for the register and forgot-password flows to its view model.
 * initLiveData subscribes to the view model's streams. initView wires the email and mobile inputs,
 * the login option switch and the country code spinner. initData passes the fragment arguments to
 * the view model and requests the country list. Subclasses supply the view model and decide what
 * follows a successful check. The adapter is created in initView, so it must exist before
 * showCountryCode receives the list.
 */
package com.elteto.ui.register.enteraccount

import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.AppCompatSpinner
import com.elteto.R
import com.elteto.common.extension.addInputFilter
import com.elteto.common.extension.afterTextChanged
import com.elteto.common.extension.observe
import com.elteto.common.extension.setOnClickActionDoneListener
import com.elteto.common.view.OptionLoginView
import com.elteto.common.view.inputfilter.EmailInputFilter
import com.elteto.common.view.inputfilter.MobileNumberInputFilter
import com.elteto.data.model.CountryCode
import com.elteto.ui.register.BaseRegisterFragment
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.RegisterUiState

abstract class BaseEnterAccountFragment : BaseRegisterFragment() {

  /**
   * Subclasses supply the concrete view model, and every observer and callback here goes through
   * it.
   */
  abstract val viewModel: BaseEnterAccountViewModel

  protected lateinit var countryCodeAdapter: CountryCodeAdapter

  override fun initLiveData() {
    observe(viewModel.loadingLiveData, ::changeVisibilityLoading)
    observe(viewModel.errorLiveData, ::showMessageError)
    observe(viewModel.uiStateLiveData, ::onUiStateChanged)
    observe(viewModel.registerDataLiveData, ::onRegisterDataChanged)
    observe(viewModel.loadedCountryCode, ::showCountryCode)
    observe(viewModel.invalidInputLiveData, ::onInvalidInput)
    observe(viewModel.checkExistAccountLiveData, ::onValidateSuccessfully)
  }

  override fun initView() {
    super.initView()
    // Switching between email and mobile login asks the view model to change flow, and the new
    // state comes back through uiStateLiveData.
    view!!.findViewById<OptionLoginView>(R.id.optionLoginView).onOptionChangedListener = object : OptionLoginView.OptionLoginListener {
      override fun changeOptionLogin(isEmailOption: Boolean) {
        viewModel.changeFlow(isEmailOption)
      }
    }
    view!!.findViewById<TextInputEditText>(R.id.etEmail).apply {
      addInputFilter(EmailInputFilter())
      // Typing clears any invalid-input error set by onInvalidInput.
      afterTextChanged {
        view!!.findViewById<TextInputLayout>(R.id.layoutInputEmail).isErrorEnabled = false
      }
      // The keyboard done action submits the same way as the positive button.
      setOnClickActionDoneListener {
        onClickPositiveButton()
      }
    }
    view!!.findViewById<TextInputEditText>(R.id.etMobileNumber).apply {
      addInputFilter(MobileNumberInputFilter())
      afterTextChanged {
        view!!.findViewById<TextInputLayout>(R.id.layoutInputMobileNumber).isErrorEnabled = false
      }
      setOnClickActionDoneListener {
        onClickPositiveButton()
      }
    }
    countryCodeAdapter = CountryCodeAdapter(context)
    view!!.findViewById<AppCompatSpinner>(R.id.spinnerCountryCode).adapter = countryCodeAdapter
  }

  override fun initData() {
    // Arguments are passed before country codes are loaded, because showCountryCode reads
    // registerDataLiveData to pick a dial code.
    viewModel.getArguments(arguments)
    viewModel.loadCountryCode()
  }

  override fun onRegisterDataChanged(registerData: RegisterData) {
    // The casts below assume the data subtype matches the current state, for example Email data
    // while in EnterEmail.
    when (viewModel.uiStateLiveData.value) {
      // The forgot-password states fill in too: the register screen hands an already-used account
      // over to forgot password, which showed an empty field before.
      RegisterUiState.EnterEmail, RegisterUiState.EnterEmailForgotPassword -> {
        view!!.findViewById<TextInputEditText>(R.id.etEmail).setText((registerData as RegisterData.Email).email)
      }
      RegisterUiState.EnterMobileNumber, RegisterUiState.EnterMobileNumberForgotPassword -> {
        (registerData as RegisterData.MobileNumber).apply {
          view!!.findViewById<TextInputEditText>(R.id.etMobileNumber).setText(mobileNumber)

          // An empty number also resets the spinner to its first country.
          if (mobileNumber.isEmpty())
            view!!.findViewById<AppCompatSpinner>(R.id.spinnerCountryCode).setSelection(0)
        }
      }
      else -> {}
    }
  }

  /** Fill country code to spinner country code */
  private fun showCountryCode(listCountryCode: List<CountryCode>) {
    countryCodeAdapter.setData(listCountryCode)
    // A handed-over dial code can be selected only once the list is here.
    val dialCode = (viewModel.registerDataLiveData.value as? RegisterData.MobileNumber)?.countryCode
    // indexOfFirst gives -1 when no entry has that dial code, and the selection then stays as it
    // is.
    val position = listCountryCode.indexOfFirst { it.dialCode == dialCode }
    if (position >= 0) view!!.findViewById<AppCompatSpinner>(R.id.spinnerCountryCode).setSelection(position)
  }

  /**
   * True marks an invalid email and false an invalid mobile number, and the error stays until the
   * field is edited.
   */
  private fun onInvalidInput(isEmail: Boolean) {
    if (isEmail) {
      view!!.findViewById<TextInputLayout>(R.id.layoutInputEmail).error = getString(R.string.register_error_invalid_email)
    } else {
      view!!.findViewById<TextInputLayout>(R.id.layoutInputMobileNumber).error = getString(R.string.register_error_invalid_mobile_number)
    }
  }

  /**
   * Receives the register data when the view model posts to checkExistAccountLiveData.
   */
  abstract fun onValidateSuccessfully(registerData: RegisterData)
}
