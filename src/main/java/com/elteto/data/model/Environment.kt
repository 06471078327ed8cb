/*
 * Gson maps JSON onto an environment's id, name and two base URLs.
 */
package com.elteto.data.model

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave fields null.
 */
data class Environment(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("keyCloakUrl")
    val keyCloakUrl: String?,
    @SerializedName("aertrakAPIbaseURL")
    val aertrakAPIbaseURL: String?
)
