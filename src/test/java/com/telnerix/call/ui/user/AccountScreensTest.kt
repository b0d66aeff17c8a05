/*
 * Robolectric UI tests that run the login and profile screens inside MainActivity against Backend.
 * setUp starts Backend on a free local port and points NetConfig.host at it. Each test builds its
 * own NavHost through rule.show, holding the screens under test plus a plain HLLMAIN text route,
 * so seeing that text shows a login or sign-out has finished navigating. MMKVUtil.token and
 * userFlow are reset before every test, and results are read from them, from Backend.lastSmsCode
 * and from the latest Robolectric toast. Network replies arrive asynchronously, so the tests wait
 * on conditions instead of asserting right after a click.
 */
package com.telnerix.call.ui.user

import androidx.compose.material3.Text
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import backend.Backend
import com.drake.net.NetConfig
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.BuildDialog
import com.telnerix.call.ui.show
import com.telnerix.call.ui.waitFor
import com.telnerix.call.ui.waitForText
import com.telnerix.call.utils.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The login and profile screens as the graph shows them, in MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun setUp() {
        // start() stops any earlier server, clears accounts, codes and tokens, and seeds only
        // SEED_ACCOUNT, so each test begins with that single account.
        NetConfig.host = "http://localhost:${Backend.start()}/"
        // Clearing the token and the user makes sure no test starts signed in.
        MMKVUtil.token = ""
        userFlow.value = User()
    }

    @After
    fun tearDown() = Backend.stop()

    /**
     * The start argument picks which login screen opens first. HLLMAIN is a plain text route used
     * as the destination these screens navigate to after a login.
     */
    private fun showLogin(start: String) = rule.show {
        val nav = rememberNavController()
        NavHost(nav, startDestination = start) {
            composable("wechat_login") { WeChatLoginScreen(nav) }
            composable("sms_login") { SmsLoginScreen(nav) }
            composable("password_login") { PasswordLoginScreen(nav) }
            composable("HLLMAIN") { Text("HLLMAIN") }
        }
    }

    @Test
    fun optionsSheetReachesSmsLogin() {
        showLogin("wechat_login")
        // Robolectric's small default screen squeezes the button to no height: press it by its action.
        rule.onNodeWithText("其他登录方式").performSemanticsAction(SemanticsActions.OnClick)
        // The options sheet shows the SMS entry. Clicking it navigates to sms_login, whose 短信登录
        // title and 获取验证码 button confirm that the screen changed.
        rule.waitForText("短信验证码登录")
        rule.onNodeWithText("短信验证码登录").performClick()
        rule.waitForText("短信登录")
        rule.onNodeWithText("获取验证码").assertExists()
    }

    @Test
    fun smsLoginEndsInInviteDialog() {
        showLogin("sms_login")
        rule.onNodeWithText("手机号").performTextInput("13912345678")
        rule.onNodeWithText("获取验证码").performClick()
        // Backend keeps each code it issues in lastSmsCode, so the test types the real code.
        // Waiting for it also confirms that the send request reached the server.
        rule.waitFor { Backend.lastSmsCode != null }
        rule.onNodeWithText("验证码").performTextInput(Backend.lastSmsCode!!)
        // Several nodes may show this text, so adding hasClickAction picks out the clickable one.
        rule.onNode(hasText("短信验证码登录") and hasClickAction()).performClick()

        // A new user has no inviter: the login stops at the invite dialog; 领取 binds the code.
        rule.waitFor { userFlow.value.account == "13912345678" }
        rule.waitForText("请输入邀请码(选填)")
        // Requiring a dialog ancestor keeps the phone and code fields behind the dialog out of the
        // match. SEED_ACCOUNT works as an invite code because Backend uses an inviter's account as
        // its code.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(Backend.SEED_ACCOUNT)
        rule.onNodeWithText("领取").performClick()
        rule.waitForText("HLLMAIN")
        // Backend's profile reports the inviter's account as inviteCode, so a successful bind
        // shows up here.
        assertEquals(Backend.SEED_ACCOUNT, userFlow.value.inviteCode)
    }

    @Test
    fun passwordLoginEndsInInviteDialog() {
        showLogin("password_login")
        // Only SEED_ACCOUNT has a password in Backend. It has no inviter after reset, so the
        // invite dialog still opens.
        rule.onNodeWithText("邮箱").performTextInput(Backend.SEED_ACCOUNT)
        rule.onNodeWithText("密码").performTextInput(Backend.SEED_PASSWORD)
        rule.onNode(hasText("密码登录") and hasClickAction()).performClick()

        rule.waitFor { userFlow.value.account == Backend.SEED_ACCOUNT }
        rule.waitForText("请输入邀请码(选填)")
        // 放弃 skips binding: navigation still reaches HLLMAIN, the success toast follows, and
        // inviteCode stays empty.
        rule.onNodeWithText("放弃").performClick()
        rule.waitForText("HLLMAIN")
        rule.waitFor { ShadowToast.getTextOfLatestToast() == "登录成功" }
        assertEquals("", userFlow.value.inviteCode)
    }

    @Test
    fun wrongPasswordShowsServerError() {
        showLogin("password_login")
        rule.onNodeWithText("邮箱").performTextInput(Backend.SEED_ACCOUNT)
        rule.onNodeWithText("密码").performTextInput("wrong-password")
        rule.onNode(hasText("密码登录") and hasClickAction()).performClick()
        // Backend answers a wrong password with 401 and this message, and the toast shows that
        // message. The token stays empty because no login succeeded.
        rule.waitFor { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertEquals("", MMKVUtil.token)
    }

    @Test
    fun profileDeletesTheAccountAndSignsOut() {
        // A UserViewModel outside the composition signs SEED_ACCOUNT in before the profile is
        // shown, so the profile starts with a logged-in user.
        val vm = UserViewModel()
        vm.updatePasswordAccount(Backend.SEED_ACCOUNT)
        vm.updatePassword(Backend.SEED_PASSWORD)
        vm.loginWithPassword()
        rule.waitFor { userFlow.value.account == Backend.SEED_ACCOUNT }
        rule.show {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "profile") {
                composable("profile") { ProfileScreen(nav) }
                composable("HLLMAIN") { Text("HLLMAIN") }
            }
            // BuildDialog renders MainActivity's dialogFlow in this tree, so a dialog sent through
            // it, such as the 确定 confirmation, can be found and clicked.
            BuildDialog(rule.activity.mainVm.dialogFlow)
        }
        rule.onNodeWithText(Backend.SEED_ACCOUNT).assertExists()
        rule.onNodeWithText("注销账号").performScrollTo().performClick()
        rule.onNodeWithText("确定").performClick()
        // Backend removes the account and every token mapped to it. Locally the token is cleared,
        // userFlow goes back to a default User, and navigation reaches HLLMAIN.
        rule.waitFor { MMKVUtil.token.isEmpty() }
        rule.waitForText("HLLMAIN")
        assertEquals(User(), userFlow.value)

        // The server no longer knows the account.
        vm.loginWithPassword()
        // The same credentials now fail with 账号或密码错误 because the account no longer exists on the
        // server.
        rule.waitFor { vm.loginState.value is LoginState.Error }
        assertEquals(LoginState.Error("账号或密码错误"), vm.loginState.value)
    }
}
