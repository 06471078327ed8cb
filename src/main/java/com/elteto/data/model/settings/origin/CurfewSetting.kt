/*
 * Holds one curfew setting as nullable strings; every field defaults to null, so any subset may be
 * given.
 */
package com.elteto.data.model.settings.origin

data class CurfewSetting(
    val ACCOUNTID: String? = null,
    val ENDTIME: String? = null,
    val SCLID: String? = null,
    val STARTTIME: String? = null,
    val STATUS: String? = null,
    val TYPE: String? = null
)
