/*
 * Carries a payment order decoded by kotlinx.serialization, with property names used as the JSON
 * keys, and returns each field unchanged through the PayOrderInfo overrides.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable
import pay.PayOrderInfo

@Serializable
data class OrderBean(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
) : PayOrderInfo {
    override fun onAppId(): String = appid
    override fun onNonceStr(): String = noncestr
    override fun onPackageValue(): String = `package`
    override fun onPartnerId(): String = partnerid
    override fun onPrepayId(): String = prepayid
    override fun onSign(): String = sign
    override fun onTimeStamp(): String = timestamp
}
