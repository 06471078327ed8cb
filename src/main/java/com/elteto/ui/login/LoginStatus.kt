/*
 * Result of a login attempt: a success flag and an optional failure cause.
 */
package com.elteto.ui.login

data class LoginStatus(
    val isSuccess: Boolean = false,
    val error: Throwable? = null
)
