/*
 * Stand-in for the WeChat helper library (com.kongqw.wechathelper, not served), under the name the
 * app imports: WeChat sign-in and WeChat Pay. WeChat can't be reached here: sign-in answers that
 * the WeChat app is not installed, and a payment fails with that reason (nothing is ever paid).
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
        listener.onWeChatPaymentError(-1, "未安装微信")
    }
}
