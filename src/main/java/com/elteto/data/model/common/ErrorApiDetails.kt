/*
 * Optional error fields; only errorCode can be reassigned after construction.
 */
package com.elteto.data.model.common

data class ErrorApiDetails(
    var errorCode: Int? = null,
    val error: String? = null,
    val message: String? = null
)
