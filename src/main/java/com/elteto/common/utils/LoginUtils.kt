package com.elteto.common.utils

import android.util.Patterns

/**
 * The validators of the login and registration forms, on the limits in Constants.
 */
object LoginUtils {

    fun isValidPassword(password: String) =
        password.length in Constants.MIN_LENGTH_PASSWORD..Constants.MAX_LENGTH_PASSWORD

    fun isValidPasswordByLogin(password: String) = isValidPassword(password)

    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidPhoneNumberByLogin(phone: String) =
        phone.length in 1..Constants.MAX_LENGTH_MOBILE_NUMBER && phone.all { it.isDigit() }

    fun isValidPhoneNumberByRegister(dialCode: String, mobile: String) =
        dialCode.isNotBlank() && mobile.all { it.isDigit() } &&
                mobile.length in Constants.MIN_LENTH_MOBILE_NUMBER_REGISTER..Constants.MAX_LENTH_MOBILE_NUMBER_REGISTER
}
