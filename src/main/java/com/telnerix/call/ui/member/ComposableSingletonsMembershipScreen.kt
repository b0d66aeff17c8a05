/*
 * Holds the composable lambdas for the membership screen's fixed pieces: the top bar title and
 * back arrow, a benefits card with a heading and a numbered list, and a payment button row of
 * icon, gap and label. Each piece is a mutable property of one object, assigned once when the
 * object initializes.
 */
package com.telnerix.call.ui.member

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Because this is an object, each lambda is a single instance shared by every caller that reads
 * the property.
 */
internal object `ComposableSingletons$MembershipScreenKt` {
    // Top bar title
    internal var titleText: @Composable () -> Unit = {
        Text(text = "会员订阅")
    }

    // Top bar navigation icon
    internal var backIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回"
        )
    }

    // Benefits card content
    internal var benefitsCard: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            // The heading and the list share the onSurfaceVariant color and differ only in
            // typography, titleMedium versus bodyMedium.
            Text(
                text = "会员特权",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium
            )
            // The four items are one Text split by newline characters, so they lay out as a single
            // block placed 4.dp below the heading.
            Text(text = "1. 解锁所有高级功能\n2. 优先体验新功能\n3. 会员可重复开通，日期累计\n4. 专属客服支持（12300001234）", modifier = Modifier.padding(top = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }

    // Payment button content
    internal var paymentIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Payment,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "微信支付")
    }
}
