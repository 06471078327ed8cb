/*
 * Holds a raw status string and a message; the nested sealed Status maps that string to typed
 * cases.
 */
package com.elteto.data.model.register

data class IgnitionVerify(
    var status: String? = null,
    var message: String? = null
) {
    sealed class Status {
        object Success : Status()
        object Failure : Status()
        object Processing : Status()

        companion object {
            /**
             * Matching is exact and case-sensitive, so any other value, including null, yields
             * null.
             */
            fun fromString(value: String?): Status? {
                return when (value) {
                    "success" -> Success
                    "failure" -> Failure
                    "processing" -> Processing
                    else -> null
                }
            }
        }
    }
}
