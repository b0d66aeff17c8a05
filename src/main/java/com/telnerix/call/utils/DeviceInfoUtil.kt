package com.telnerix.call.utils

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import com.telnerix.call.model.AutoBindInviteBean
import com.telnerix.call.model.DeviceInfo
import com.telnerix.call.model.Hardware
import com.telnerix.call.model.Network
import com.telnerix.call.model.Storage
import java.util.TimeZone

/**
 * 设备信息：登录、验证码和自动绑定邀请码时随请求上报
 */
object DeviceInfoUtil {

    fun createAutoBindInviteBean(context: Context): AutoBindInviteBean {
        return AutoBindInviteBean(
            clipboardInviteCode = clipboardText(context),
            deviceInfo = DeviceInfo(
                deviceSignature = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
                hardware = Hardware(Build.BRAND, Build.MANUFACTURER, Build.MODEL),
                network = network(context),
                platform = "android",
                storage = storage(),
                timezone = TimeZone.getDefault().id,
                userAgent = System.getProperty("http.agent") ?: "",
            )
        )
    }

    // 剪贴板里的邀请码（分享时复制的账号）；读不到时为空
    private fun clipboardText(context: Context): String = try {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()?.trim() ?: ""
    } catch (e: Exception) {
        ""
    }

    // 连接类型和下行带宽（Mbps）
    private fun network(context: Context): Network = try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        val connection = when {
            caps == null -> "none"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
        Network(connection, (caps?.linkDownstreamBandwidthKbps ?: 0) / 1000.0)
    } catch (e: Exception) {
        Network("unknown", 0.0)
    }

    // 内部存储可用/总量（MB）
    private fun storage(): Storage? = try {
        val stat = StatFs(Environment.getDataDirectory().path)
        Storage((stat.availableBytes shr 20).toInt(), (stat.totalBytes shr 20).toInt())
    } catch (e: Exception) {
        null
    }
}
