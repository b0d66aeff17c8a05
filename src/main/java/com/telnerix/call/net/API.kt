package com.telnerix.call.net

/**
 * 接口路径，相对于 NetConfig.host（见 initNet）
 */
object API {
    const val smsCode = "user/sms/code"
    const val loginSms = "user/login/sms"
    const val loginPassword = "user/login/password"
    const val loginWeixin = "user/login/weixin"
    const val profile = "user/profile"
    const val USER_DELETE = "user/delete"
    const val AUTO_BIND_INVITE = "user/invite/auto-bind"
    const val inviteCode = "user/invite/code"
    const val inviteLink = "user/invite/link"
    const val COMMISSION_TREE = "user/commission/tree"
    const val MEMBERSHIP_LIST = "membership/plans"
    const val ORDERS_CREATE = "orders/create"

    // 检查更新：最新版本信息
    const val APP_VERSION = "app/version"

    // 群信息上报：上传通知记录
    const val MESSAGE_UPLOAD = "message/upload"
}
