/*
 * Header row for the invite list that shows the number of direct invitees and the total
 * commission, both read from the current UI state on each recomposition.
 */
package com.telnerix.call.ui.invite

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.InviteSummaryHeader(uiState: State<InviteUiState>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes this title take all the width left over, which pushes the commission
        // label and amount to the row's end.
        Text(
            text = "我的邀请 (${uiState.value.firstLevelUsers.size}人)",
            modifier = Modifier
                .padding(vertical = 8.dp)
                .weight(1f),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "总佣金:",
            fontSize = 16.sp,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
        )
        // Formats with two decimals in the default locale, so 12.5 shows as ¥12.50.
        Text(
            text = "¥${String.format("%.2f", uiState.value.totalCommission)}",
            fontSize = 18.sp,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.Bold
        )
    }
}
