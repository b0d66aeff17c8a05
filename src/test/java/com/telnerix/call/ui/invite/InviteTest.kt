/*
 * Tests invite codes and the commission display against a Backend that each test starts on
 * localhost, pointing NetConfig.host at its port. Accounts sign in by SMS or by password through
 * UserViewModel, and each login is awaited by polling userFlow. An inviter is bound by submitting
 * the inviter's account as the invite code. Screens are shown through the shared show helper and
 * checked by text and toast. The tests cover binding a code, server refusals, the two-level
 * commission list with the invite link, and the code card disappearing once the account is older
 * than a day.
 */
package com.telnerix.call.ui.invite

import androidx.compose.material3.Scaffold
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import backend.Backend
import com.drake.net.NetConfig
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.hll.HLLInviteScreen
import com.telnerix.call.ui.show
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.ui.waitFor
import com.telnerix.call.ui.waitForText
import com.telnerix.call.utils.MMKVUtil
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Invite codes, the commission tree and the invite link, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Invite codes here are account numbers, so a is both the seed account and the code others
     * enter.
     */
    private val a = Backend.SEED_ACCOUNT
    private val b = "13912345678"
    private val c = "13700000003"
    /**
     * Filled by Backend.start and used both in the host and in the invite link expected later.
     */
    private var port = 0

    @Before
    fun setUp() {
        port = Backend.start()
        NetConfig.host = "http://localhost:$port/"
        // Each test starts signed out, with no token and an empty user.
        MMKVUtil.token = ""
        userFlow.value = User()
    }

    @After
    fun tearDown() = Backend.stop()

    /** Signs [phone] in by SMS through the account view model, then enters [inviter]'s code. */
    private fun smsLogin(phone: String, inviter: String? = null) {
        val vm = UserViewModel()
        vm.onSmsPhoneChange(phone)
        vm.sendSmsCode()
        // A positive resend countdown is the sign that the code was sent, so Backend.lastSmsCode
        // can be read; the !! fails if it was not set.
        rule.waitFor { vm.smsLoginUiState.value.secondsUntilResend > 0 }
        vm.onSmsCodeChange(Backend.lastSmsCode!!)
        vm.loginWithSms()
        // Login finishes asynchronously, and userFlow carries the signed-in account.
        rule.waitFor { userFlow.value.account == phone }
        if (inviter != null) {
            vm.submitInviteCode(inviter)
            rule.waitFor { userFlow.value.inviteCode == inviter }
        }
    }

    /**
     * HLLInviteScreen yields a page whose topBar and content slots are placed into a Scaffold.
     */
    private fun showHllInvitePage() = rule.show {
        val page = HLLInviteScreen()
        Scaffold(topBar = page.topBar, content = page.content)
    }

    @Test
    fun codeEnteredOnInvitePageBindsInviter() {
        smsLogin(b)
        rule.show { InviteScreen(rememberNavController()) }
        rule.waitForText("提交")
        // The page has exactly one text field, and a's account is entered as the code.
        rule.onNode(hasSetTextAction()).performTextInput(a)
        rule.onNodeWithText("提交").performClick()

        rule.waitFor { ShadowToast.getTextOfLatestToast() == "邀请码输入成功" && userFlow.value.inviteCode == a }
        // Once a code is bound, the page shows the inviter and the 提交 button is gone.
        rule.waitForText("已提交邀请码,您的邀请者为$a")
        rule.onNodeWithText("提交").assertDoesNotExist()
    }

    @Test
    fun refusedCodeShowsTheServersMessage() {
        smsLogin(b)
        rule.show { InviteScreen(rememberNavController()) }
        rule.waitForText("提交")
        // No account has this number, so the server refuses it with 邀请码不存在.
        rule.onNode(hasSetTextAction()).performTextInput("13000000000")
        rule.onNodeWithText("提交").performClick()
        rule.waitFor { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }

        // The sign-in invite dialog submits through the account view model.
        UserViewModel().submitInviteCode(b)
        rule.waitFor { ShadowToast.getTextOfLatestToast() == "不能填写自己的邀请码" }
        assert(userFlow.value.inviteCode.isNullOrEmpty())

        // A refused commission request (an expired token) still ends the pull-to-refresh.
        MMKVUtil.token = "expired"
        val vm = InviteViewModel()
        vm.setRefreshing(true)
        vm.refreshData()
        rule.waitFor { !vm.uiState.value.isRefreshing && !vm.uiState.value.isLoading }
    }

    @Test
    fun invitePageListsInviteesWithTotalAndShowsInviteLink() {
        // Builds the chain a invites b, and b invites c.
        smsLogin(b, inviter = a)
        smsLogin(c, inviter = b)
        // Per-account commissions: 12.5 for b plus 3.0 for c makes the ¥15.50 total shown to a.
        Backend.commissions[b] = 12.5
        Backend.commissions[c] = 3.0
        val vm = UserViewModel()
        // Switches the session to a by password, since a's page is the one checked.
        vm.updatePasswordAccount(a)
        vm.updatePassword(Backend.SEED_PASSWORD)
        vm.loginWithPassword()
        rule.waitFor { userFlow.value.account == a }

        showHllInvitePage()
        // B is A's one first-level invitee; C (B's invitee) adds the second level to the total.
        rule.waitForText("我的邀请 (1人)")
        rule.onNodeWithText("¥15.50").assertExists()
        rule.onNode(hasText("帐号:$b", substring = true)).assertExists()
        rule.onNodeWithText("¥12.50").assertExists()
        rule.onNodeWithText("邀请了1个 佣金 ¥3.00").assertExists()

        rule.onNode(hasText("帐号:$b", substring = true)).performClick()
        // The dialog title uses b's last four digits, 5678.
        rule.waitForText("用户${b.takeLast(4)}的邀请")
        rule.onNode(hasText("帐号:$c", substring = true)).assertExists()
        rule.onNodeWithText("确定").performClick()

        rule.onNodeWithContentDescription("邀请二维码").performClick()
        // The link is the backend host followed by invite?code= and a's code.
        rule.waitForText("http://localhost:$port/invite?code=$a")
        rule.onNodeWithText("分享邀请码").assertExists()
    }

    @Test
    fun codeCardGoesAfterTheFirstDay() {
        MMKVUtil.token = "token"
        // An account created just now still sees the code card with its 提交 button.
        userFlow.value = User(account = b, createdAt = Instant.now().toString())
        showHllInvitePage()
        rule.waitForText("提交")

        // Moving createdAt back 25 hours, past the first day, replaces the card's 提交 with the
        // user's own code.
        userFlow.value = userFlow.value.copy(createdAt = Instant.now().minus(25, ChronoUnit.HOURS).toString())
        rule.waitFor { rule.onAllNodes(hasText("提交")).fetchSemanticsNodes().isEmpty() }
        rule.onNode(hasText("您的邀请码：", substring = true)).assertExists()
    }
}
