/*
 * Holds login form validation state: nullable per-field errors and whether the input is valid.
 */
package com.elteto.ui.login

data class LoginFormState(
    val emailOrPhoneError: Int? = null,
    val passwordError: Int? = null,
    val isInputValid: Boolean = false
)
