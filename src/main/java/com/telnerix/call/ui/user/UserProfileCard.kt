/*
 * Renders a profile card for a possibly null user, with a circular avatar, the nickname, a VIP
 * status line and an optional edit icon. `user?.isLogin()` decides whether the network avatar,
 * dark name colour and VIP text appear, and a null user falls into the same branches as a
 * logged-out one. The whole card and the edit icon both call the same `onEditProfile` callback. A
 * preview builds a sample VIP user and renders the card without the edit icon.
 */
package com.telnerix.call.ui.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telnerix.call.model.User
import com.telnerix.call.model.toLocalDate

/**
 * `isShowEdit` only hides the trailing icon. The card itself stays clickable and still calls
 * `onEditProfile` when it is false.
 */
@Composable
fun UserProfileCard(user: User?, isShowEdit: Boolean = true, onEditProfile: () -> Unit) {
    // `clickable` comes before `padding` in the chain, so the 8 dp vertical margin also responds
    // to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEditProfile() }
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // 头像和 VIP 标识
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f))
                    .border(
                        2.dp,
                        if (user?.isVip == true) Color(0xFFFFD700) else MaterialTheme.colorScheme.primary.copy(
                            alpha = 0.5f
                        ),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {

                // The border colour above depends on `isVip` alone, separately from this login
                // check.
                if (user?.isLogin() == true) {
                    // The 60 dp box minus a 2 dp border on each side leaves 60 − 2 × 2 = 56 dp,
                    // which is the size the avatar is given so it sits inside the ring.
                    AsyncImage(
                        model = user.avatar.toString(),
                        contentDescription = "用户头像",
                        modifier = Modifier
                            .size(56.dp)
                            .clip(CircleShape)
                    )
                } else {
                    // A null user or a user who is not logged in gets the built-in person icon at
                    // the same 56 dp size.
                    Image(
                        imageVector = Icons.Default.Person,
                        contentDescription = "用户头像",
                        modifier = Modifier
                            .size(56.dp)
                            .clip(CircleShape),
                    )
                }

            }

            Spacer(modifier = Modifier.width(16.dp))

            // `weight(1f)` gives the text column all width the avatar and icon don't use, which
            // pushes the edit icon to the row's end.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // 用户名
                Text(
                    text = user?.nickname ?: "",
                    color = if (user?.isLogin() == true) Color.Black else Color.Gray,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )

                Spacer(modifier = Modifier.height(4.dp))
                // VIP 信息
                if (user?.isLogin() == true) {
                    // Branch order matters: a user with both `isVip` and `isTrialVip` true shows
                    // the regular VIP text. For example, `isVip` true with `isPermanentVip` null
                    // yields "👑：" followed by `vipEndTime()`.
                    val vipStatusText = when {
                        user.isVip == true -> {
                            if (user.isPermanentVip == true) "👑永久" else "👑：${user.vipEndTime()}"
                        }

                        // When `trialVipEndTime` is null the elvis operator substitutes "未知"
                        // instead of a date.
                        user.isTrialVip == true -> {
                            val trialVipEndTime = user.trialVipEndTime?.toLocalDate() ?: "未知"
                            "👑体验到期时间： $trialVipEndTime"
                        }

                        else -> ""
                    }

                    Text(
                        text = vipStatusText,
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodyMedium
                    )

                } else {
                    Text(
                        text = "",
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            if (isShowEdit) {
                Spacer(modifier = Modifier.width(8.dp))
                // With `size` 50 dp, then `clickable`, then `padding` 15 dp, the tap area covers
                // the full 50 dp while the icon is drawn in 50 − 2 × 15 = 20 dp.
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = "编辑个人资料",
                    modifier = Modifier
                        .size(50.dp)
                        .clickable { onEditProfile() }
                        .padding(15.dp),
                    tint = MaterialTheme.colorScheme.primary
                )

            }
        }
    }
}

/**
 * The preview passes `isShowEdit` false and a no-op callback, so only the card layout is shown.
 */
@Preview
@Composable
private fun UserProfileCardPreview() {
    // Dummy user data
    val user = User()
    user.nickname = "John Doe"
    // `isVip` true alone makes the avatar border gold, whatever the login state.
    user.isVip = true
    user.vipEndTime = "2024-12-31"

    // Call UserProfileCard with preview data
    UserProfileCard(
        user = user,
        isShowEdit = false,
        onEditProfile = {}
    )
}
