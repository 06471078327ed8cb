package com.elteto.data.model.forgotpassword

/**
 * Every field is nullable and defaults to null, so any of them may be absent.
 */
data class OTPVerify(
    val message: String? = null,
    val txn_id: String? = null,
    val accessToken:String?=null
)
