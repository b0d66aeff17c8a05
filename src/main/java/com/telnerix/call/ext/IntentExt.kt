/*
 * Helpers for starting other screens and apps from a Context, and for sharing files and vibrating.
 * Most launches go through tryStartActivity, which turns a failed start into a log entry and a
 * toast instead of a crash. callPhone does not use it, so its exceptions reach the caller.
 */
package com.telnerix.call.ext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.LogUtils
import com.telnerix.call.AccessibilityState
import com.telnerix.call.StringResources
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.WebViewActivity
import com.telnerix.call.utils.toast

import java.io.File
import java.util.Locale

fun Context.callPhone(number: String) {
    ("number:$number").loge()
    val intent = Intent(Intent.ACTION_CALL)
    // ACTION_CALL dials at once rather than opening the dialer, so the app needs the call-phone
    // permission; the number is put into the URI as given.
    intent.data = Uri.parse("tel:$number")
    startActivity(intent)
}

/**
 * 获取文件类型
 */
private fun getMimeType(file: File): String {
    return when (file.extension.lowercase(Locale.ROOT)) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "gif" -> "image/gif"
        else -> "image/*"
    }
}

fun Context.goHome() {
    val intent = Intent()
    intent.action = Intent.ACTION_MAIN
    intent.addCategory(Intent.CATEGORY_HOME)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // NEW_TASK lets this start from a non-Activity context; CLEAR_TOP is added alongside it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    tryStartActivity(intent)
}

fun Context.joinQQGroup() {
    val intent = Intent()
    // The group key comes from a string resource and is appended to the already URL-encoded query.
    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm" +
            ".qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + getString(
        StringResources.qqGroupKey
    )));
    try {
        startActivity(intent);
    } catch (e: Exception) {
        // Any failure to start, not only a missing app, ends in this same toast.
        toast("未安装手机QQ或安装的版本不支持")
    }
}

/**
 * 跳转到系统辅助功能设置界面
 */
fun openA11ySettings() {
    val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
        // 确保从非Activity上下文调用时有正确的flag
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // Started from the application context, which is why the intent needs NEW_TASK.
    AccessibilityState.app.tryStartActivity(intent)
}

/**
 * 使用WebView打开url
 */
fun Context.openBrowser(url: String, title: String? = "隐私政策") {
    try {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extra_url", url)
        intent.putExtra("extra_title", title)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        toast("未找到支持网页打开的应用")
    }
}

fun MainActivity.shareFile(file: File, title: String) {
    // The authority is packageName plus ".provider" and has to match the FileProvider declared for
    // the app, or getUriForFile throws.
    val fileUri = FileProvider.getUriForFile(
        AccessibilityState.app, AccessibilityState.app.packageName + ".provider", file
    )
    val shareIntent = Intent();
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
    // The type comes from the extension as written; MimeTypeMap returns null for an extension it
    // does not know.
    shareIntent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension))
    // The read grant lets the chosen app open the content URI without file access of its own.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val chooser = Intent.createChooser(shareIntent, title)

    tryStartActivity(chooser)
}

fun MainActivity.shareImage(file: File, title: String, description: String? = null) {
    val fileUri = FileProvider.getUriForFile(
        this, this.packageName + ".provider", file
    )
    // Unlike shareFile, this uses the fixed image mapping, so the type is never null.
    val mimeType = getMimeType(file)

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, fileUri)
        type = mimeType
        if (description != null) {
            putExtra(Intent.EXTRA_TEXT, description)
        }
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    val chooser = Intent.createChooser(shareIntent, title)
    tryStartActivity(chooser)
}

fun Context.tryStartActivity(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        LogUtils.e("tryStartActivity", e)
        // The toast shows the exception message, or the full stack trace when the message is null.
        toast(e.message ?: e.stackTraceToString())
    }
}

fun Context.vibrate(durationMillis: Long = 50) {
    // Without a vibrator the call does nothing; the default pulse is 50 ms at the device's default
    // strength.
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (vibrator.hasVibrator()) {
        val vibrationEffect = VibrationEffect.createOneShot(
            durationMillis, VibrationEffect.DEFAULT_AMPLITUDE
        )
        vibrator.vibrate(vibrationEffect)
    }
}
