/*
 * Stand-in for the WeChat helper library (com.kongqw.wechathelper, not served), under the name the
 * app imports: WeChat sign-in and WeChat Pay. WeChat can't be reached here, so both answer that
 * the WeChat app is not installed.
 */
package wechatclient

import com.kongqw.wechathelper.OnWeChatAuthLoginListener
import pay.PayOrderInfo
import wechatpay.WeChatPayListener

object WeChatClient {
    fun authLogin(listener: OnWeChatAuthLoginListener) {
        listener.onNotInstall()
    }

    fun payment(orderInfo: PayOrderInfo, listener: WeChatPayListener) {
        listener.onNotInstall()
    }
}
