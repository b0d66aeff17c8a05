package com.telnerix.call.ui.invite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.rememberNavController
import com.telnerix.call.model.UserCommission
import kotlin.collections.listOf

/**
 * lambda_4 needs a RowScope receiver and noInviteesText a LazyItemScope receiver, so each only fits a
 * slot offering that scope. Entries 6 to 8 feed previews with fixed sample data and no-op
 * callbacks, so taps there change nothing. The child UserCommission values are built positionally
 * as account, nickname, avatar, commission, level. Reordering that constructor can swap the String
 * fields here without a compile error. Children carry level 2 beneath a level-1 parent.
 */
object ComposableSingletonsInviteScreenKt {
    // =============================================
    // InviteScreen 相关可组合项
    // =============================================

    /**
     * 顶部应用栏标题
     */
    val lambda_1: @Composable () -> Unit = {
        Text("邀请好友")
    }

    /**
     * 返回按钮
     */
    val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回"
        )
    }

    /**
     * 操作按钮 - 分享
     */
    val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = "分享"
        )
    }

    /**
     * 对话框 - 关闭按钮
     */
    val lambda_4: @Composable RowScope.() -> Unit = {
        Text("关闭")
    }

    /**
     * 空状态提示
     */
    val noInviteesText: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "暂无邀请用户",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }

    // =============================================
    // 预览用可组合项
    // =============================================

    /**
     * 邀请页面预览
     */
    val lambda_6: @Composable () -> Unit = {
        val navController = rememberNavController()
        InviteScreen(navController = navController)
    }

    /**
     * 用户佣金项预览
     */
    val lambda_7: @Composable () -> Unit = {
        val level1User = UserCommission(
            account = "1",
            nickname = "张三",
            avatar = "",
            commission = 156.8,
            level = 1,
            subUsers = listOf(
                UserCommission("11", "李四", "", 45.2, 2)
            )
        )
        UserCommissionItem(
            user = level1User,
            onClick = {}
        )
    }

    /**
     * 二级用户对话框预览
     */
    val lambda_8: @Composable () -> Unit = {
        val level1User = UserCommission(
            account = "1",
            nickname = "张三",
            avatar = "",
            commission = 156.8,
            level = 1,
            subUsers = listOf(
                UserCommission("11", "李四", "", 45.2, 2),
                UserCommission("12", "王五", "", 32.1, 2)
            )
        )
        SubUserDialog(
            user = level1User,
            onDismiss = {}
        )
    }
}
