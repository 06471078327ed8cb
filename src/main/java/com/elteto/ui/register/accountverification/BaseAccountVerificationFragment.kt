/*
 * Drives the account-verification step of registration by observing the view model's loading,
 * error, UI-state, register-data and invalid-OTP streams and redrawing the screen for each state.
 * The code-entry, code-expired and verified panels for email and mobile number are each inflated
 * from a view stub when their state arrives, and the other panels for the same channel are hidden.
 * Code submission, resend and retry go back to the view model, either from the keyboard's done
 * action or from onClickPositiveButton, which picks its action from the current UI state.
 * Subclasses supply the view model and the navigation to the password screen.
 */
package com.elteto.ui.register.accountverification

import android.support.v7.widget.AppCompatImageButton
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.elteto.R
import com.elteto.common.extension.gone
import com.elteto.common.extension.hideKeyBoard
import com.elteto.common.extension.observe
import com.elteto.common.extension.setOnClickActionDoneListener
import com.elteto.common.extension.showKeyBoard
import com.elteto.common.extension.visible
import com.elteto.common.view.OtpView
import com.elteto.ui.register.BaseRegisterFragment
import com.elteto.ui.register.RegisterData
import com.elteto.ui.register.RegisterUiState

abstract class BaseAccountVerificationFragment : BaseRegisterFragment() {

    /**
     * Called again on every event and click, so every observer and action in this class reads from
     * and writes to whatever instance this returns.
     */
    abstract fun getViewModel(): BaseAccountVerificationViewModel

    abstract fun goToEnterPasswordScreen()


    override fun getSubLayoutId(): Int {
        return R.layout.layout_register_account_verification
    }

    /**
     * onRegisterDataChanged and onClickPositiveButton read uiStateLiveData.value directly, so
     * their behaviour depends on the state most recently set on the view model.
     */
    override fun initLiveData() {
        observe(getViewModel().loadingLiveData, this::changeVisibilityLoading)
        observe(getViewModel().errorLiveData, this::showMessageError)
        observe(getViewModel().uiStateLiveData, this::onUiStateChanged)
        observe(getViewModel().registerDataLiveData, this::onRegisterDataChanged)
        observe(getViewModel().invalidOtpLiveData, this::onInvalidOtp)
    }

    override fun initView() {
        super.initView()

        // Back clicks are handled by the view model rather than by the fragment.
        view!!.findViewById<AppCompatImageButton>(R.id.imvBack).setOnClickListener { getViewModel().onClickBack() }
    }

    override fun initData() {
        // Passes the fragment's arguments bundle, which may be null, to the view model.
        getViewModel().getArguments(arguments)
    }

    override fun onUiStateChanged(registerUiState: RegisterUiState) {
        super.onUiStateChanged(registerUiState)
        if (registerUiState == RegisterUiState.VerifyEmail) {
            // Any previous VerifyEmail pass still clears the code and hides the expired and
            // verified panels, but the done and resend listeners and the keyboard below are set up
            // only when showViewStub returns true.
            val hasShowOtpViewStub = showViewStub(view!!.findViewById<ViewStub>(R.id.viewStubVerifyEmail), view!!.findViewById<LinearLayout>(R.id.layoutVerifyEmail))
            // Safe calls are used because these panels exist in the view tree only after their
            // stubs have been inflated by an earlier state.
            view!!.findViewById<TextView>(R.id.layoutEmailCodeExpired)?.gone()
            view!!.findViewById<FrameLayout>(R.id.layoutEmailVerified)?.gone()
            // Clears any code typed before, so a fresh code starts empty.
            view!!.findViewById<OtpView>(R.id.otpViewEmail).setOtp("")
            view!!.findViewById<AppCompatImageButton>(R.id.imvBack).gone()

            if (hasShowOtpViewStub) {
                view!!.findViewById<OtpView>(R.id.otpViewEmail).setOnClickActionDoneListener {
                    // The true flag selects email validation, and the code is read at the moment
                    // the done action fires.
                    getViewModel().validateOtp(true, view!!.findViewById<OtpView>(R.id.otpViewEmail).getOtp())
                }

                view!!.findViewById<LinearLayout>(R.id.layoutResendEmailCode).setOnClickListener { getViewModel().resendEmailOtp() }
                view!!.findViewById<OtpView>(R.id.otpViewEmail).showKeyBoard()
            }
        } else if (registerUiState == RegisterUiState.VerifyMobileNumber) {
            // Mirrors the email branch for the mobile number, passing false to validateOtp.
            val hasShowOtpViewStub = showViewStub(view!!.findViewById<ViewStub>(R.id.viewStubVerifyMobileNumber), view!!.findViewById<LinearLayout>(R.id.layoutVerifyMobileNumber))
            view!!.findViewById<TextView>(R.id.layoutMobileNumberCodeExpired)?.gone()
            view!!.findViewById<FrameLayout>(R.id.layoutMobileNumberVerified)?.gone()
            view!!.findViewById<OtpView>(R.id.otpViewMobileNumber).setOtp("")
            view!!.findViewById<AppCompatImageButton>(R.id.imvBack).gone()
            if (hasShowOtpViewStub) {
                view!!.findViewById<OtpView>(R.id.otpViewMobileNumber).setOnClickActionDoneListener {
                    getViewModel().validateOtp(false, view!!.findViewById<OtpView>(R.id.otpViewMobileNumber).getOtp())
                }
                view!!.findViewById<LinearLayout>(R.id.layoutResendMobileNumberCode).setOnClickListener { getViewModel().resendMobileNumberOtp() }
                view!!.findViewById<OtpView>(R.id.otpViewMobileNumber).showKeyBoard()
            }
        } else if (registerUiState == RegisterUiState.EmailCodeExpired) {
            showViewStub(view!!.findViewById<ViewStub>(R.id.viewStubEmailCodeExpired), view!!.findViewById<TextView>(R.id.layoutEmailCodeExpired))
            view!!.findViewById<LinearLayout>(R.id.layoutVerifyEmail)?.gone()
            view!!.findViewById<FrameLayout>(R.id.layoutEmailVerified)?.gone()
            // The back button is shown only in the code-expired states and hidden in the entry and
            // verified states.
            view!!.findViewById<AppCompatImageButton>(R.id.imvBack).visible()

        } else if (registerUiState == RegisterUiState.MobileNumberCodeExpired) {
            showViewStub(view!!.findViewById<ViewStub>(R.id.viewStubMobileNumberCodeExpired), view!!.findViewById<TextView>(R.id.layoutMobileNumberCodeExpired))
            view!!.findViewById<LinearLayout>(R.id.layoutVerifyMobileNumber)?.gone()
            view!!.findViewById<FrameLayout>(R.id.layoutMobileNumberVerified)?.gone()
            view!!.findViewById<AppCompatImageButton>(R.id.imvBack).visible()

        } else if (registerUiState == RegisterUiState.EmailVerified) {
            showViewStub(view!!.findViewById<ViewStub>(R.id.viewStubEmailVerified), view!!.findViewById<FrameLayout>(R.id.layoutEmailVerified))
            view!!.findViewById<LinearLayout>(R.id.layoutVerifyEmail)?.gone()
            view!!.findViewById<TextView>(R.id.layoutEmailCodeExpired)?.gone()
            view!!.findViewById<AppCompatImageButton>(R.id.imvBack).gone()

        } else if (registerUiState == RegisterUiState.MobileNumberVerified) {
            showViewStub(view!!.findViewById<ViewStub>(R.id.viewStubMobileNumberVerified), view!!.findViewById<FrameLayout>(R.id.layoutMobileNumberVerified))
            view!!.findViewById<LinearLayout>(R.id.layoutVerifyMobileNumber)?.gone()
            view!!.findViewById<TextView>(R.id.layoutMobileNumberCodeExpired)?.gone()
            view!!.findViewById<AppCompatImageButton>(R.id.imvBack).gone()
        } else if (registerUiState == RegisterUiState.SetupError) {
            // The error layout stays up until the positive button hides it and asks the view model
            // to retry.
            showSetupErrorLayout(true)
        }
    }

    override fun onRegisterDataChanged(registerData: RegisterData) {
        super.onRegisterDataChanged(registerData)
        // The current UI state, not the type of registerData, decides which instruction text is
        // filled in; in any other state nothing is updated here.
        val uiState = getViewModel().uiStateLiveData.value

        if (uiState == RegisterUiState.VerifyEmail) {
            // Assumes email data accompanies the VerifyEmail state; other data would make this
            // cast throw.
            val registerEmailData = (registerData as RegisterData.Email)
            view!!.findViewById<TextView>(R.id.tvInstructionVerifyEmail).text = getString(R.string.register_text_enter_six_digit_sent_to,
                    registerEmailData .email)
        } else if(uiState == RegisterUiState.VerifyMobileNumber){
            val registerMobileData = (registerData as RegisterData.MobileNumber)
            // The two parts are joined with no separator, so country code 36 and number 301234567
            // become 36301234567.
            val phone = "${registerMobileData.countryCode}${registerMobileData.mobileNumber}"
            view!!.findViewById<TextView>(R.id.tvInstructionVerifyMobileNumber).text = getString(R.string.register_text_enter_six_digit_sent_to,
                    phone)
        }
    }

    private fun onInvalidOtp(isEmailOtp: Boolean) {
        // Shows the invalid-code warning with the cancel label on its button.
        showMessageWarning(R.string.register_error_invalid_otp, R.string.register_button_cancel)
    }

    /**
     * One positive button serves every state: it validates the code, resends it, moves on to the
     * password screen or retries after an error, depending on the current UI state.
     */
    override fun onClickPositiveButton() {
        val uiState = getViewModel().uiStateLiveData.value

        if (uiState == RegisterUiState.VerifyEmail) {
            view!!.findViewById<OtpView>(R.id.otpViewEmail).clearFocus()
            // Focus and the keyboard are dropped before validation so the result is not hidden
            // behind the keyboard.
            view!!.findViewById<OtpView>(R.id.otpViewEmail).hideKeyBoard()
            getViewModel().validateOtp(true, view!!.findViewById<OtpView>(R.id.otpViewEmail).getOtp())
        } else if (uiState == RegisterUiState.VerifyMobileNumber) {
            view!!.findViewById<OtpView>(R.id.otpViewMobileNumber).clearFocus()
            view!!.findViewById<OtpView>(R.id.otpViewMobileNumber).hideKeyBoard()
            getViewModel().validateOtp(false, view!!.findViewById<OtpView>(R.id.otpViewMobileNumber).getOtp())
        } else if (uiState == RegisterUiState.EmailCodeExpired) {
            getViewModel().resendEmailOtp()
        } else if (uiState == RegisterUiState.MobileNumberCodeExpired) {
            getViewModel().resendMobileNumberOtp()
        } else if (uiState == RegisterUiState.EmailVerified || uiState == RegisterUiState.MobileNumberVerified) {
            goToEnterPasswordScreen()
        } else if (uiState == RegisterUiState.SetupError) {
            // Hides the error layout before asking the view model to retry.
            showSetupErrorLayout(false)
            getViewModel().tryAgainAfterError()
        }
    }

}
