/*
 * Shows a self-check screen that reads run-state entries from RunStateChecker once, then reveals
 * them one line at a time in red or plain text. Each label and value pair becomes a status phrase
 * inside the effect and is appended to a shared text state. The annotated text then marks a line
 * red if it contains one of the phrases the effect produces for a missing or
 * enabled-but-restrictive state. A button hands the composition scope and context to PairedAction,
 * and sendTestNotification registers a test channel before posting a notification on a given
 * scope.
 */
package com.telnerix.call.ui.setting

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.telnerix.call.notif.Notif
import com.telnerix.call.notif.NotifChannel
import com.telnerix.call.notif.createChannel
import com.telnerix.call.notif.notify
import com.telnerix.call.utils.RunStateChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckRunStateScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    // Holds the whole accumulated report, and every assignment to it triggers a recomposition of
    // the status text.
    var stateText by remember { mutableStateOf("") }
    // The scope is tied to this composition, so work launched from the button is cancelled when
    // the screen leaves.
    val scope = rememberCoroutineScope()

    // 加载运行状态数据
    LaunchedEffect(Unit) {
        // With the Unit key the effect runs once per entry into composition, and leaving the
        // screen cancels it, including a pending delay.
        val states = RunStateChecker.getAllStates(context)
        val stringBuilder = StringBuilder()
        states.forEach { (label, value) ->
            val statusText = when {
                // The value is cast to Int for this label, so a value of another type throws; zero
                // or negative gives the phrase that starts with "无,".
                label == "语音引擎" -> if (value as Int > 0) {
                    "$value" + "个"
                } else {
                    "无,(需要您手动安装:声音设置页面->点击右上角)"
                }

                // This label and every other label expect a Boolean, and a value of another type
                // throws on the cast.
                label == "播报白名单" -> if (value as Boolean) {
                    "已打开[仅播报带白名单关键字消息]"
                } else {
                    "正常"
                }

                else -> {
                    if (value as Boolean) {
                        "已打开"
                    } else {
                        "未打开"
                    }
                }
            }
            stringBuilder.append("$label: $statusText\n")
            // Publishing after each entry and pausing 100 ms reveals the report one line at a
            // time, for example 4 entries appear over about 400 ms.
            stateText = stringBuilder.toString()
            delay(100)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsCheckRunStateScreen.titleText,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = ComposableSingletonsCheckRunStateScreen.backIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The install-day count is read again on every recomposition, including the one caused
            // by each new status line.
            Text(
                text = "红字为注意事项, 请检查运行自检结果版本号\n" +
                        "版本号:v1.2.1\n已安装:  " + RunStateChecker.getInstallDays() + "天"
            )
            // 逐行显示状态
            Text(
                text = buildAnnotatedString {
                    // Each line is checked against "未打开", "无," and "[仅", the exact fragments of
                    // the false, no-engine and whitelist-on phrases. The text ends with a newline,
                    // so splitting "A: x\nB: y\n" gives "A: x", "B: y" and an empty string, which
                    // adds one extra blank line.
                    stateText.split("\n").forEach { line ->
                        if (line.contains("未打开") || line.contains("无,") || line.contains("[仅")) {
                            withStyle(style = SpanStyle(color = Color.Red)) {
                                append(line)
                            }
                        } else {
                            append(line)
                        }
                        append("\n")
                    }
                }
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click handler comes from PairedAction, built from 0, the remembered scope
                // and the context.
                Button(
                    onClick = PairedAction(0, scope, context),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    ),
                    content = ComposableSingletonsCheckRunStateScreen.testNotificationText,
                )
            }

        }
    }
}

/**
 * 发送测试通知
 * @param scope 协程作用域
 * @param context 上下文
 */
internal fun sendTestNotification(scope: CoroutineScope, context: Context) {
    // The work runs on the caller's scope and does not start if that scope is already cancelled.
    scope.launch {
        // 创建测试通知频道
        val channel = NotifChannel(
            id = "test_channel",
            name = "测试通知",
            description = "用于测试通知播报"
        )
        // 添加通道到系统
        createChannel(context, channel)
        // Each press posts with the same id 999 on the same "test_channel" channel, and the
        // channel is registered again before every post.
        val notif = Notif(
            channel = channel,
            id = 999,
            title = "测试通知",
            text = "这是一条测试通知，用于测试通知播报功能",
            onlyOnce = false,
            showBeforeO = true
        )
        // 发送通知
        notify(notif)
    }
}
