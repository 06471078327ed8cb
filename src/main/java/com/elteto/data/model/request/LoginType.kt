/*
 * Two fixed login kinds, each holding its type string; Mobile carries "PHONE".
 */
package com.elteto.data.model.request

sealed class LoginType(val type: String) {
    object Email : LoginType("EMAIL")
    object Mobile : LoginType("PHONE")
}
