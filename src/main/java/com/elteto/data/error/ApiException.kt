/*
 * A throwable for API failures, built either from a plain message or from error details whose
 * message it reuses.
 */
package com.elteto.data.error

import com.elteto.data.model.common.ErrorApiDetails

class ApiException : Throwable {

    constructor(message: String) : super(message)
    constructor(errorDetail: ErrorApiDetails) : this(errorDetail.message ?: "") {
        this.detail = errorDetail
    }

    var detail: ErrorApiDetails? = null
}
