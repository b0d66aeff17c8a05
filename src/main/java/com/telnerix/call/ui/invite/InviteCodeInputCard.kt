/*
 * Shows a card where the user enters an invite code, with a tip line that counts down a 24-hour
 * window starting at the user's creation time. The user state comes from userFlow. Once that state
 * marks the code as expired, the card draws nothing. A coroutine rebuilds the tip text once a
 * second into remembered state, and the text row reads that state. Submitting hands the typed code
 * to the caller and clears the field.
 */
package com.telnerix.call.ui.invite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnerix.call.appContext
import com.telnerix.call.R
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow

import java.time.Duration
import java.time.Instant

import kotlinx.coroutines.delay

@Composable
fun InviteCodeInputCard(
    onInviteCodeSubmit: (String) -> Unit
) {

    // Until userFlow emits, a default User() is used, so createdAt may be missing on the first
    // frames.
    val user by userFlow.collectAsState(initial = User())

    // The whole card is left out of composition while this flag is true.
    if (user.isInviteCodeExpired) {
        return
    }

    // Both values survive recomposition. The tip starts empty, so the text row falls back to the
    // plain tip until the loop first writes it.
    val inviteCode = remember { mutableStateOf("") }
    val remainingTimeText = remember { mutableStateOf("") }

    // Refresh the remaining time of the 24-hour offer every second
    LaunchedEffect(user.createdAt) {
        // The loop restarts whenever createdAt changes and stops when the card leaves composition,
        // since delay is a cancellation point.
        while (true) {
            val createdTimeStr = user.createdAt

            // A null or blank createdAt shows the plain tip with no countdown.
            val text = if (!createdTimeStr.isNullOrBlank()) {
                try {
                    // Instant.parse accepts only ISO-8601 instants. Any other format throws and
                    // lands in the catch below.
                    val createdTime = Instant.parse(createdTimeStr)
                    // 24 * 3600 = 86400 seconds after creation.
                    val expireTime = createdTime.plusSeconds(24 * 3600)
                    val now = Instant.now()
                    val duration = Duration.between(now, expireTime)
                    // A duration of exactly zero is not negative, so it still shows 0h 0m 0s.
                    if (duration.isNegative) "优惠已过期"
                    else {
                        // Example: 18187 seconds left gives toHours 5, toMinutes 303 % 60 = 3 and
                        // 18187 % 60 = 7, which reads as 5h 3m 7s.
                        val hours = duration.toHours()
                        val minutes = duration.toMinutes() % 60
                        val seconds = duration.seconds % 60
                        "${appContext.getString(R.string.input_invite_code_tips)}（剩余 ${hours}小时${minutes}分${seconds}秒）"
                    }
                } catch (e: Exception) {
                    appContext.getString(R.string.input_invite_code_tips)
                }
            } else {
                appContext.getString(R.string.input_invite_code_tips)
            }

            remainingTimeText.value = text
            delay(1000)
        }
    }

    OutlinedCard(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.outlinedCardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // ifEmpty covers the frames before the effect's first write.
            Text(
              text = remainingTimeText.value.ifEmpty {
                  appContext.getString(R.string.input_invite_code_tips)
              },
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(Modifier.height(12.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The number keyboard only sets the keyboard type. onValueChange stores whatever
                // text arrives.
                OutlinedTextField(
                    value = inviteCode.value,
                    onValueChange = { inviteCode.value = it },
                    modifier = Modifier.weight(1f),
                    label = {
                        Text(
                            text = stringResource(R.string.input_invite_code),
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The button is disabled while the field is blank, and onClick repeats the check.
                // After the caller receives the code, the field is reset.
                Button(
                    onClick = {
                        if (inviteCode.value.isNotBlank()) {
                            onInviteCodeSubmit(inviteCode.value)
                            inviteCode.value = ""
                        }
                    },
                    enabled = inviteCode.value.isNotBlank()
                ) {
                    Text("提交")
                }
            }
        }
    }
}


/**
 * Renders with an empty submit callback. Whether the card appears depends on what userFlow
 * supplies.
 */
@Preview
@Composable
public fun InviteCodeInputCardPreview() {
      InviteCodeInputCard(
          onInviteCodeSubmit = { }
      )
}
