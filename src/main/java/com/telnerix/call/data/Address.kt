/*
 * Stores a place as a province, a city and an optional district; toString joins the parts with no
 * separator, so ("江苏省", "南京市", null) prints "江苏省南京市".
 */
package com.telnerix.call.data

data class Address(
    val province: String,
    val city: String,
    val district: String? = null
) {
    // 省、市、区县依次拼接
    override fun toString(): String {
        return buildString {
            append(province)
            append(city)
            district?.let { append(it) }
        }
    }
}
