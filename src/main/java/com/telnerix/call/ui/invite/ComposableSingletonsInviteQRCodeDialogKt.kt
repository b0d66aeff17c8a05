package com.telnerix.call.ui.invite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * shareIcon and cancelText take a RowScope receiver, so they only fit Row-scoped slots such as button
 * content, while titleText takes none. The share icon sets no content description, leaving the
 * adjacent 分享邀请码 text to name the action for accessibility.
 */
object ComposableSingletonsInviteQRCodeDialogKt {
    // =============================================
    // InviteQRCodeDialog 相关可组合项
    // =============================================
    
    /**
     * 分享按钮
     */
    val shareIcon: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = null
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier.width(8.dp)
        )
        Text("分享邀请码")
    }

    /**
     * 取消按钮
     */
    val cancelText: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    /**
     * 对话框标题
     */
    val titleText: @Composable () -> Unit = {
        Text(
            text = "邀请二维码",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
