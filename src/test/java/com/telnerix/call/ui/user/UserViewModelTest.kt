/*
 * Tests UserViewModel's SMS, password, logout and WeChat login flows against Backend, with no UI.
 * Each test gets a fresh Backend, an empty token and user, and a new view model. Replies are
 * handled on the main looper, which waitUntil drives by hand under Robolectric. Results are read
 * from the view model's state flows, from MMKVUtil.token and from userFlow.
 */
package com.telnerix.call.ui.user

import android.os.Looper
import backend.Backend
import com.drake.net.NetConfig
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserViewModelTest {
    private lateinit var vm: UserViewModel

    @Before
    fun setUp() {
        NetConfig.host = "http://localhost:${Backend.start()}/"
        MMKVUtil.token = ""
        userFlow.value = User()
        vm = UserViewModel()
    }

    @After
    fun tearDown() = Backend.stop()

    // Runs the main looper until the network replies have been handled.
    private fun waitUntil(condition: () -> Boolean) {
        // After a ten-second limit the check fails and prints the current loginState, showing
        // where a stuck flow stopped.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; state ${vm.loginState.value}" }
            // Idling the main looper runs the callbacks posted to it, such as state updates after
            // a reply. The sleep gives the IO threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns the code Backend issued. secondsUntilResend rising above 0 marks the send as done,
     * and isSendingCode must be false by then.
     */
    private fun sendCode(phone: String): String {
        vm.onSmsPhoneChange(phone)
        vm.sendSmsCode()
        waitUntil { vm.smsLoginUiState.value.secondsUntilResend > 0 }
        assertFalse(vm.smsLoginUiState.value.isSendingCode)
        return Backend.lastSmsCode!!
    }

    @Test
    fun smsLoginWithServerCodeStoresTokenAndProfile() {
        // A correct code stores the token and user before the invite dialog opens, but loginState
        // only reaches Success after submitInviteCode.
        vm.onSmsCodeChange(sendCode("13912345678"))
        vm.loginWithSms()
        // A new user has no inviter: the invite dialog opens and the login waits for it.
        waitUntil { vm.showInviteCodeDialog.value }
        assertTrue(MMKVUtil.token.isNotEmpty())
        assertTrue(userFlow.value.isLogin())
        assertEquals("13912345678", userFlow.value.account)

        vm.submitInviteCode(Backend.SEED_ACCOUNT)
        waitUntil { vm.loginState.value == LoginState.Success }
        assertEquals(Backend.SEED_ACCOUNT, userFlow.value.inviteCode)
        assertFalse(vm.showInviteCodeDialog.value)
    }

    @Test
    fun wrongSmsCodeShowsServerErrorAndStoresNothing() {
        val code = sendCode("13912345678")
        // Picks a six-digit code that differs from the issued one: if the server sent 111111 the
        // test types 222222, otherwise it types 111111.
        vm.onSmsCodeChange(if (code == "111111") "222222" else "111111")
        vm.loginWithSms()
        waitUntil { vm.loginState.value is LoginState.Error }
        assertEquals(LoginState.Error("验证码错误"), vm.loginState.value)
        // A rejected code leaves both the token and userFlow at their reset values.
        assertEquals("", MMKVUtil.token)
        assertEquals(User(), userFlow.value)
    }

    @Test
    fun passwordLoginThenLogout() {
        // The first attempt fails and the same view model then succeeds, which shows an error does
        // not block a later login.
        vm.updatePasswordAccount(Backend.SEED_ACCOUNT)
        vm.updatePassword("wrong-password")
        vm.loginWithPassword()
        waitUntil { vm.loginState.value is LoginState.Error }
        assertEquals(LoginState.Error("账号或密码错误"), vm.loginState.value)
        assertEquals("", MMKVUtil.token)

        vm.updatePassword(Backend.SEED_PASSWORD)
        vm.loginWithPassword()
        waitUntil { userFlow.value.account == Backend.SEED_ACCOUNT }
        assertTrue(userFlow.value.isLogin())

        vm.logout()
        // Logout finishes asynchronously, so the test waits for the token to clear before checking
        // that userFlow is back to a default User.
        waitUntil { MMKVUtil.token.isEmpty() }
        assertEquals(User(), userFlow.value)
        assertFalse(userFlow.value.isLogin())
    }

    @Test
    fun weChatLoginReportsWeChatMissing() {
        // Under Robolectric no WeChat client is installed, so login reports the error straight
        // away, with no wait, and stores no token.
        vm.login(Robolectric.buildActivity(MainActivity::class.java).get())
        assertEquals(LoginState.Error("未安装微信客户端"), vm.loginState.value)
        assertEquals("", MMKVUtil.token)
    }
}
