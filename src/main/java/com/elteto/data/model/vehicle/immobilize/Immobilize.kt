/*
 * Data holder for one immobilize request record, covering the account and user, the device and how
 * the command reaches it, the request and response, and the retry count, status and timestamp.
 */
package com.elteto.data.model.vehicle.immobilize

/**
 * Every property defaults to null, so an instance can be built from any subset of fields; status
 * and timestamp stay plain strings.
 */
data class Immobilize(val accountId: String? = null,
                      val commandTransport: String? = null,
                      val deviceCommandProtocol: String? = null,
                      val deviceFormatCommand: String? = null,
                      val deviceId: String? = null,
                      val deviceModel: String? = null,
                      val deviceType: String? = null,
                      val imsi: String? = null,
                      val numberOfRetries: Int? = null,
                      val request: String? = null,
                      val requestId: String? = null,
                      val requestParam: String? = null,
                      val response: String? = null,
                      val smsGatewayName: String? = null,
                      val status: String? = null,
                      val timestamp: String? = null,
                      val userId: String? = null)
