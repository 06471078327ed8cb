/*
 * Defines the fixed set of screens in a registration, verification and password-recovery flow.
 * Each state is a singleton that carries Android string resource IDs for its title and its two
 * buttons. A caller picks one object and reads title, textPositiveButton and textNegativeButton to
 * fill the screen. Because the class is sealed, a when over the states can be exhaustive.
 */
package com.elteto.ui.register

import com.elteto.R

sealed class RegisterUiState {

    /**
     * Title and positive-button text are abstract, so every state must supply them; the values are
     * R.string resource IDs, not displayable text.
     */
    abstract val title: Int
    abstract val textPositiveButton: Int
    /**
     * The negative button defaults to the cancel string; only EmailAlreadyUsed and
     * MobileNumberAlreadyUsed change it, to the forgot-password string.
     */
    open val textNegativeButton: Int = R.string.register_button_cancel

    object EnterEmail : RegisterUiState() {
        override val title: Int = R.string.register_text_create_account
        override val textPositiveButton: Int = R.string.register_button_validate_email
    }

    object EnterMobileNumber : RegisterUiState() {
        override val title: Int = R.string.register_text_create_account
        override val textPositiveButton: Int = R.string.register_button_validate_mobile_number
    }

    /**
     * Expired email and expired mobile codes use different title and button strings, so the two
     * cases are not interchangeable.
     */
    object EmailCodeExpired : RegisterUiState() {
        override val title: Int = R.string.register_text_code_invalid_or_expired
        override val textPositiveButton: Int = R.string.register_button_send_new_code
    }

    object MobileNumberCodeExpired : RegisterUiState() {
        override val title: Int = R.string.register_text_code_mobile_number_expired
        override val textPositiveButton: Int = R.string.register_button_text_new_code
    }

    object EnterPassword : RegisterUiState() {
        override val title: Int = R.string.register_text_create_password
        override val textPositiveButton: Int = R.string.register_button_set_and_continue
    }

    /**
     * The two verify states share the verify-account button and differ only in their title.
     */
    object VerifyEmail : RegisterUiState() {
        override val title: Int = R.string.register_text_verify_email
        override val textPositiveButton: Int = R.string.register_button_verify_account
    }

    object VerifyMobileNumber : RegisterUiState() {
        override val title: Int = R.string.register_text_verify_mobile_number
        override val textPositiveButton: Int = R.string.register_button_verify_account
    }

    /**
     * Both verified states offer the create-password button, which leads naturally toward
     * EnterPassword.
     */
    object EmailVerified : RegisterUiState() {
        override val title: Int = R.string.register_text_email_verified
        override val textPositiveButton: Int = R.string.register_button_create_password
    }

    object MobileNumberVerified : RegisterUiState() {
        override val title: Int = R.string.register_text_mobile_number_verified
        override val textPositiveButton: Int = R.string.register_button_create_password
    }

    object SetupError : RegisterUiState() {
        override val title: Int = R.string.register_text_setup_error
        override val textPositiveButton: Int = R.string.register_button_try_again
    }

    /**
     * The forgot-password negative button here is what gives this screen a second path besides
     * trying again.
     */
    object EmailAlreadyUsed : RegisterUiState() {
        override val title: Int = R.string.register_text_email_already_in_use
        override val textPositiveButton: Int = R.string.register_button_try_again
        override val textNegativeButton: Int = R.string.register_button_forgot_password
    }

    object MobileNumberAlreadyUsed : RegisterUiState() {
        override val title: Int = R.string.register_text_mobile_number_already_in_use
        override val textPositiveButton: Int = R.string.register_button_try_again
        override val textNegativeButton: Int = R.string.register_button_forgot_password
    }

    /**
     * This reuses the validate-email button of EnterEmail; only the title marks it as the recovery
     * path.
     */
    object EnterEmailForgotPassword : RegisterUiState() {
        override val title: Int = R.string.register_text_forgot_password
        override val textPositiveButton: Int = R.string.register_button_validate_email
    }

    object EnterMobileNumberForgotPassword : RegisterUiState() {
        override val title: Int = R.string.register_text_forgot_password
        override val textPositiveButton: Int = R.string.register_button_validate_mobile_number
    }

    /**
     * Overriding with the cancel string gives the same value the default would, so removing the
     * override changes nothing.
     */
    object EmailNotExisted : RegisterUiState() {
        override val title: Int = R.string.register_text_email_is_not_existed
        override val textPositiveButton: Int = R.string.register_button_try_again
        override val textNegativeButton: Int = R.string.register_button_cancel
    }

    /**
     * The negative button is the same cancel string as the default, so the result matches omitting
     * the override.
     */
    object MobileNumberNotExisted : RegisterUiState() {
        override val title: Int = R.string.register_text_mobile_number_is_not_existed
        override val textPositiveButton: Int = R.string.register_button_try_again
        override val textNegativeButton: Int = R.string.register_button_cancel
    }

}
