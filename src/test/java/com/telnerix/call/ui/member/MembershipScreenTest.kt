/*
 * Drives the membership screen against a local Backend started for each test, with the network
 * host pointed at it before anything runs. The test logs in with the seed account through
 * UserViewModel and waits for userFlow to carry that account. It then shows the screen, checks the
 * order of the plans, and taps a plan and WeChat Pay. Finally it reads Backend.orders and a
 * refreshed profile to confirm that the order stays unpaid and the user is still not a member.
 */
package com.telnerix.call.ui.member

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import backend.Backend
import com.drake.net.NetConfig
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.show
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.ui.waitFor
import com.telnerix.call.ui.waitForText
import com.telnerix.call.utils.MMKVUtil
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Membership plans and WeChat Pay, against the backend stand-in: billing never pays. */
@RunWith(RobolectricTestRunner::class)
class MembershipScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun setUp() {
        // Backend.start() returns the port the server listens on. The host has to be set here,
        // before the login below sends its first request.
        NetConfig.host = "http://localhost:${Backend.start()}/"
        // Clearing the token and resetting userFlow makes every test start logged out, so the wait
        // after the login can only pass because of that login.
        MMKVUtil.token = ""
        userFlow.value = User()
    }

    @After
    fun tearDown() = Backend.stop()

    @Test
    fun payingCreatesAnUnpaidOrderAndTheUserStaysANonMember() {
        val user = UserViewModel()
        user.updatePasswordAccount(Backend.SEED_ACCOUNT)
        user.updatePassword(Backend.SEED_PASSWORD)
        user.loginWithPassword()
        rule.waitFor { userFlow.value.account == Backend.SEED_ACCOUNT }

        rule.show { MembershipScreen(onNavigateBack = {}) }
        rule.waitForText("年度会员")
        // The server lists the yearly plan first; the screen puts the cheapest first.
        val tops = listOf("月度会员", "季度会员", "年度会员").map {
            // Each plan's top edge is read in root coordinates, where a smaller top means higher
            // on screen. If the sorted tops equal the list, the screen shows month, quarter and
            // year from top to bottom.
            rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top
        }
        assertEquals(tops.sorted(), tops)

        rule.onNodeWithText("季度会员").performClick()
        rule.onNodeWithText("微信支付").performScrollTo().performClick()
        // The toast is the visible end of the payment attempt. Waiting for it makes sure the order
        // request has finished before Backend.orders is read.
        rule.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("支付失败") == true }
        assertEquals(1, Backend.orders.size)
        // The tapped 季度会员 plan reaches the server as the plan id "quarter".
        assertEquals("quarter", Backend.orders[0]["plan"]!!.jsonPrimitive.content)
        assertEquals("unpaid", Backend.orders[0]["status"]!!.jsonPrimitive.content)

        // The server's profile still says non-member, and so does the app's check.
        userFlow.value = userFlow.value.copy(nickname = "")
        user.getUserInfoByToken()
        // The server's default nickname is 用户 followed by the last four characters of the seed
        // account.
        rule.waitFor { userFlow.value.nickname == "用户" + Backend.SEED_ACCOUNT.takeLast(4) }
        assertFalse(userFlow.value.isAnyVip())
        // isVip is compared with true because it may be null, and null must also count as not a
        // member.
        assertFalse(userFlow.value.isVip == true)
    }
}
