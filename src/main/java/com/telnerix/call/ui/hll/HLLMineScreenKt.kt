/*
 * Builds the "我的" (mine) tab as a ScaffoldExt: a scrolling column with a profile card, a
 * membership card, report and upload switches, and a list of setting rows that each navigate to a
 * route. Data comes from two sources: SharedStateHolder.state supplies the switch values, and
 * UserViewModel.userInfo supplies the profile, VIP status and the admin-only block. Each switch
 * writes back by copying the current state snapshot with one field changed. Actions that need an
 * account first check MMKVUtil.token, and an empty token sends the user to log in instead.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.PersonOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telnerix.call.AccessibilityState
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.ext.clickable
import com.telnerix.call.ext.map
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.BottomNavItem
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.ScaffoldExt
import com.telnerix.call.ui.common.SettingItem
import com.telnerix.call.ui.common.Subtitle
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.ui.user.UserProfileCard
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.utils.MMKVUtil

/**
 * Returns a ScaffoldExt value rather than only emitting UI, so the host decides where the
 * bottom-nav item and the content lambda are placed; the lambda reads the states collected here on
 * each recomposition.
 */
@Composable
fun HLLMineScreen(): ScaffoldExt {
    // Delegated collection recomposes the screen on every state change; `store` is both the source
    // of the switches' checked values and the base snapshot that their callbacks copy.
    val store by SharedStateHolder.state.collectAsState()
    val nav = LocalNavController.current
    // The cast assumes the composition is hosted by MainActivity; the activity is passed to
    // user.login when the keyword row is tapped without a token.
    val context = LocalContext.current as MainActivity
    val user: UserViewModel = viewModel()
    // Kept as a State and read through `.value`, which is null until user info is available; every
    // use below handles that null.
    val userState = user.userInfo.collectAsState()
    return ScaffoldExt(
        navItem = BottomNavItem("我的", Icons.Outlined.PersonOutline, Icons.Filled.Person),
        topBar = {},
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.padding(top = 16.dp))
                // With an empty token, editing the profile goes to the "wechat_login" route;
                // otherwise it goes to "profile".
                UserProfileCard(userState.value, onEditProfile = {
                    if (MMKVUtil.token.isEmpty()) {
                        nav.navigate("wechat_login")
                    } else {
                        nav.navigate("profile")
                    }
                })
                // A null user counts as not VIP, so the card shows the sign-up label until user
                // info arrives.
                val isVip = userState.value?.isAnyVip() ?: false
                MembershipPromotionCard(isVip, onClick = {
                    nav.navigate("member_ship")
                })

                // The subtitle text is driven by this derived value, while the switch position
                // below reads `store.enableReport` directly; both come from
                // SharedStateHolder.state.
                val hasMain by SharedStateHolder.state
                    .map(AccessibilityState.scope) { it.enableReport }
                    .collectAsState()

                TextSwitch(
                    title = "听单播报",
                    subTitle = "播报新信息：${if (hasMain) "听单中" else "已关闭听单"}",
                    checked = store.enableReport,
                    onCheckedChange = {
                        SharedStateHolder.state.value = store.copy(enableReport = it)
                    })
                SettingItem(title = "软件保活设置", subtitle = "听单播报需要这些权限") {
                    nav.navigate("question_permission")
                }
                SettingItem(title = "故障排查", subtitle = "如果不能正常使用，请检查权限和软件后台权限") {
                    nav.navigate("check_run_state")
                }
                // Runs only for a non-null user, and the `== true` test hides the block when the
                // flag is either false or null.
                userState.value?.apply {
                    if (localMessageUploadEnabled == true) {
                        Subtitle(text = "信息上传设置，普通用户看不到---------------------")
                        // Goes to the same "question_permission" route as the keep-alive row
                        // above.
                        SettingItem(title = "上传消息设置", subtitle = "必需设置才能上报信息") {
                            nav.navigate("question_permission")
                        }
                        // Like the report switch, this copies the current `store` snapshot and
                        // replaces only `uploadMessage`.
                        TextSwitch(
                            title = "上传信息",
                            subTitle = "关闭群信息上报,用户无法更新货源",
                            checked = store.uploadMessage,
                            onCheckedChange = {
                                SharedStateHolder.state.value =
                                    store.copy(uploadMessage = it)
                            })
                        SettingItem(title = "黑白名单设置", subtitle = "管理员使用，黑名单中的群信息将不会上传，\n白名单不要设置") {
                            nav.navigate("filter")
                        }
                        SettingItem(title = "消息记录", subtitle = "历史消息") {
                            nav.navigate("notify_history")
                        }
                        SettingItem(title = "会员套餐", subtitle = "管理员可以查看") {
                            nav.navigate("member_ship")
                        }
                        Subtitle(text = "以上为管理员使用---------")
                    }
                }
                // Unlike the profile card, a missing token here calls user.login with the activity
                // instead of navigating to a login route; only a logged-in user reaches
                // "HLLFILTER".
                SettingItem(title = "关键词设置", subtitle = "黑名单/白名单") {
                    if (MMKVUtil.token.isEmpty()) {
                        user.login(context)
                    } else {
                        nav.navigate("HLLFILTER")
                    }
                }
                SettingItem(title = "播报功能", subtitle = "音量/播报时段/来电报号等功能") {
                    nav.navigate("main")
                }
                SettingItem(title = "高级设置", subtitle = "静音/停止播报") {
                    nav.navigate("advanced_setting")
                }

                SettingItem(title = "主题设置", subtitle = "修改软件主题") {
                    nav.navigate("theme_setting")
                }

                SettingItem(title = "关于", subtitle = "版本号/关于我们") {
                    nav.navigate("about")
                }
            }
        },
    )
}

/**
 * Both the whole card and its button call the same onClick, so a tap anywhere opens the membership
 * route passed in by the caller; `isVip` changes only the button label.
 */
@Composable
private fun MembershipPromotionCard(
    isVip: Boolean = false,
    onClick: () -> Unit
) {
    // Uses the app's own `clickable` extension from the ext package, not the foundation one.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF2C2C2C))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                Text(text = "👑", fontSize = 20.sp)
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The weight takes up the space left in the row, which pushes the button to the right
            // edge whatever the title's width.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "会员立享权益！",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Button(
                onClick = onClick,
                modifier = Modifier.height(36.dp),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color(0xFFFFD700)
                ),
                border = BorderStroke(1.dp, Color(0xFFFFD700))
            ) {
                // A VIP user sees "查看" (view), and everyone else sees "立即开通" (subscribe now); the
                // button action is the same in both cases.
                if (isVip) {
                    Text(text = "查看", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                } else {
                    Text(text = "立即开通", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                }

            }
        }
    }
}


/**
 * The preview renders HLLInviteScreen on a white background.
 */
@Preview(showBackground = true)
@Composable
private fun ScreenPreview() {
    HLLInviteScreen()
}
