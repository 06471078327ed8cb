package com.elteto.data.model.account

import com.google.gson.annotations.SerializedName

/**
 * The login answer; only its arrival is used.
 */
class UserCertificate {
    @SerializedName("access_token")
    var accessToken: String? = null
}
