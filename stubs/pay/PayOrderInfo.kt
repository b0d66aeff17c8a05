/*
 * Stand-in for the WeChat helper library (com.kongqw.wechathelper, not served): the payment
 * parameters an order hands to WeChat Pay, under the name the app imports.
 */
package pay

interface PayOrderInfo {
    fun onAppId(): String
    fun onNonceStr(): String
    fun onPackageValue(): String
    fun onPartnerId(): String
    fun onPrepayId(): String
    fun onSign(): String
    fun onTimeStamp(): String
}
